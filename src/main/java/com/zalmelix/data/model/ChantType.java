/*
 * Lists the chant categories, each with a string resource for its label.
 */
package com.zalmelix.data.model;

import com.zalmelix.team449.R;

public enum ChantType {
    ALL_CATEGORIES(R.string.chant_type_all),
    CLASSICS(R.string.chant_type_classics),
    PLAYERS(R.string.chant_type_players),
    AWAY_DAYS(R.string.chant_type_away_days);

    private final int resId;

    ChantType(int resId) {
        this.resId = resId;
    }

    /** The page of this type in TeamChantTypePagerFragment. */
    public int getIndex() {
        // Declaration order therefore fixes the page order, e.g. PLAYERS is page 2; reordering the
        // constants moves the pages.
        return ordinal();
    }

    public int getResId() {
        return resId;
    }
}
