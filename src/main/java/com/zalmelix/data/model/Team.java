/*
 * A team by id with the short name that screens show, e.g. "ZLX" in "New chants of ZLX".
 */
package com.zalmelix.data.model;

public class Team {

    private int id;
    private String abbrev;

    public Team(int id, String abbrev) {
        this.id = id;
        this.abbrev = abbrev;
    }

    public String getAbbrev() {
        return abbrev;
    }
}
