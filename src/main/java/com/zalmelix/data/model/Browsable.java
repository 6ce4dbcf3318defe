/*
 * Lets chants and staff picks share one list adapter, which needs only a name per row.
 */
package com.zalmelix.data.model;

/**
 * A row of a chants list.
 */
public interface Browsable {
    String getName();
}
