/*
 * Pairs a chant with the date it was picked; the name comes from the chant, so picks can share the
 * chants list.
 */
package com.zalmelix.data.model;

import java.util.Date;

/**
 * A staff pick.
 */
public class Topchant implements Browsable {

    private Chant chant;
    private Date topchantDate;

    public Topchant(Chant chant, Date topchantDate) {
        this.chant = chant;
        this.topchantDate = topchantDate;
    }

    @Override
    public String getName() {
        // Requires a non-null chant.
        return chant.getName();
    }

    public Date getTopchantDate() {
        return topchantDate;
    }
}
