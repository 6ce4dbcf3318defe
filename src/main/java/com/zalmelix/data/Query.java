/*
 * Holds the Realm queries behind the screens, all on the default instance opened when a Query is
 * constructed, so a Query belongs to the thread that built it. Each method hands Realm's results
 * back as a List.
 */
package com.zalmelix.data;

import com.zalmelix.data.model.Chant;
import com.zalmelix.data.model.ChantType;
import com.zalmelix.data.model.Team;
import com.zalmelix.data.model.Topchant;

import io.realm.Realm;
import io.realm.Sort;

import java.util.List;

/**
 * The queries the screens make on the app's database.
 */
public class Query {

    private final Realm realm = Realm.getDefaultInstance();

    public List<Topchant> listAllTopchantSortedByTopchantDateDesc() {
        return realm.where(Topchant.class).sort("topchantDate", Sort.DESCENDING).findAll();
    }

    /**
     * Without a sort the database's own order applies; QueryTest expects insertion order.
     */
    public List<Chant> findByTeam(int teamId) {
        return realm.where(Chant.class).equalTo("teamId", teamId).findAll();
    }

    /**
     * field is a Chant field name given as text, e.g. findByTeam(449, "releaseDate",
     * Sort.DESCENDING) gives the newest release first.
     */
    public List<Chant> findByTeam(int teamId, String field, Sort sort) {
        return realm.where(Chant.class).equalTo("teamId", teamId).sort(field, sort).findAll();
    }

    public List<Chant> findByTeamAndType(int teamId, ChantType type) {
        // Chant stores its type as the enum name, so the match is on that name string.
        return realm.where(Chant.class).equalTo("teamId", teamId).equalTo("type", type.name()).findAll();
    }

    public Team findTeamById(int id) {
        // findFirst() gives null when no team has this id.
        return realm.where(Team.class).equalTo("id", id).findFirst();
    }
}
