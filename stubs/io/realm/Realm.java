/*
 * In-memory stand-in for the Realm database (io.realm:realm-android-library), whose core is Android
 * native code that does not load on the JVM. It keeps the objects put in with insert() and answers
 * where() queries on them; each init() starts an empty database.
 */
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Realm {

    private static Realm defaultInstance = new Realm();

    private final List<Object> objects = new ArrayList<>();

    public static void init(Context context) {
        defaultInstance = new Realm();
    }

    public static Realm getDefaultInstance() {
        return defaultInstance;
    }

    /** How the chants sync puts an object into the database. */
    public synchronized void insert(Object object) {
        // Adds without checking for a write transaction, whereas real Realm throws
        // IllegalStateException when insert is called outside one.
        objects.add(object);
    }

    public synchronized <E> RealmQuery<E> where(Class<E> clazz) {
        List<E> rows = new ArrayList<>();
        for (Object object : objects) {
            if (clazz.isInstance(object)) {
                rows.add(clazz.cast(object));
            }
        }
        return new RealmQuery<>(rows);
    }
}
