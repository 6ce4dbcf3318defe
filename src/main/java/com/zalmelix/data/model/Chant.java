/*
 * A chant of one team, with its type and release date; the team id, type and release date are the
 * fields Query filters and sorts on.
 */
package com.zalmelix.data.model;

import java.util.Date;

public class Chant implements Browsable {

    private int teamId;
    private String name;
    /** The name of the chant's ChantType. */
    private String type;
    private Date releaseDate;

    public Chant(int teamId, String name, ChantType type, Date releaseDate) {
        this.teamId = teamId;
        this.name = name;
        this.type = type.name();
        this.releaseDate = releaseDate;
    }

    @Override
    public String getName() {
        return name;
    }
}
