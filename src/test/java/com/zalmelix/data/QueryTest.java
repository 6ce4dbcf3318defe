/*
 * Checks each Query method against the rows TestData puts in, loaded once for the class. In
 * insertion order, team 449's chants are old classic, player song and new classic; by release date
 * descending the player song comes first because its date is the moment of insertion.
 */
package com.zalmelix.data;

import static com.zalmelix.TestData.names;
import static org.junit.Assert.assertEquals;

import com.zalmelix.TestData;
import com.zalmelix.data.model.ChantType;

import io.realm.Sort;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.List;

public class QueryTest {

    private static Query query;

    @BeforeClass
    public static void putChants() {
        TestData.putChants();
        query = new Query();
    }

    @Test
    public void findsOnlyTheTeamsChantsOfTheTypeNewestReleaseFirst() {
        // Team 12's classic is left out.
        assertEquals(List.of("Old classic", "Player song", "New classic"), names(query.findByTeam(449)));
        assertEquals(List.of("Old classic", "New classic"), names(query.findByTeamAndType(449, ChantType.CLASSICS)));
        assertEquals(List.of("Player song", "New classic", "Old classic"),
                names(query.findByTeam(449, "releaseDate", Sort.DESCENDING)));
    }

    @Test
    public void listsPicksNewestFirstAndFindsTheTeamById() {
        // Both teams' picks are listed, with the NEW one first.
        assertEquals(List.of("Other team's classic", "Old classic"), names(query.listAllTopchantSortedByTopchantDateDesc()));
        assertEquals("ZLX", query.findTeamById(449).getAbbrev());
    }
}
