/*
 * Stand-in for Realm's io.realm.RealmQuery (see Realm in this folder): filters and sorts the rows
 * by reading their fields by name.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {

    private final List<E> rows;

    RealmQuery(List<E> rows) {
        this.rows = rows;
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        rows.removeIf(row -> !Objects.equals(read(row, fieldName), value));
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        // A null field value throws NullPointerException here, whereas Realm sorts nulls instead.
        Comparator<E> order = Comparator.comparing(row -> (Comparable) read(row, fieldName));
        rows.sort(sortOrder == Sort.ASCENDING ? order : order.reversed());
        return this;
    }

    /**
     * Returns a plain snapshot list, unlike Realm's live, auto-updating RealmResults.
     */
    public List<E> findAll() {
        return rows;
    }

    public E findFirst() {
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static Object read(Object row, String fieldName) {
        try {
            Field field = row.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No field " + fieldName + " in " + row.getClass().getName(), e);
        }
    }
}
