/*
 * Stand-in for Realm's io.realm.Sort (see Realm in this folder).
 */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
