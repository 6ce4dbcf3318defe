/*
 * Shared test helpers that fill the database with a fixed set of teams, chants and staff picks,
 * mark a sync as done, open a screen through the menu and wait for its fragment transaction to
 * run. The fixed data gives each query a known answer: team 449 has two classics and a player
 * song, team 12 has one classic, and there is one pick for each team.
 */
package com.zalmelix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;

import com.zalmelix.data.LocalStorage;
import com.zalmelix.data.model.Browsable;
import com.zalmelix.data.model.Chant;
import com.zalmelix.data.model.ChantType;
import com.zalmelix.data.model.Team;
import com.zalmelix.data.model.Topchant;
import com.zalmelix.team449.R;

import io.realm.Realm;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Puts chants into the database the way the chants sync would.
 */
public final class TestData {

    /**
     * OLD is before NEW; the player song's release date is the moment of insertion, so by release
     * it is the newest of all.
     */
    public static final Date OLD = new Date(1_500_000_000_000L);
    private static final Date NEW = new Date(1_600_000_000_000L);

    public static void putChants() {
        Realm realm = Realm.getDefaultInstance();
        realm.insert(new Team(12, "OTH"));
        realm.insert(new Team(449, "ZLX"));
        // Team 449's chants go in as old classic, player song, new classic; unsorted queries
        // return them in that order.
        Chant oldClassic = new Chant(449, "Old classic", ChantType.CLASSICS, OLD);
        realm.insert(oldClassic);
        realm.insert(new Chant(449, "Player song", ChantType.PLAYERS, new Date()));
        realm.insert(new Chant(449, "New classic", ChantType.CLASSICS, NEW));
        Chant otherTeams = new Chant(12, "Other team's classic", ChantType.CLASSICS, NEW);
        realm.insert(otherTeams);
        // The other team's pick is the newer one, so a pick list sorted newest first puts it above
        // this team's pick.
        realm.insert(new Topchant(oldClassic, OLD));
        realm.insert(new Topchant(otherTeams, NEW));
    }

    public static void sync() {
        putChants();
        // A non-zero synced time marks a finished sync; until then screen 0 shows its progress
        // view.
        setSyncedTime(System.currentTimeMillis());
    }

    public static void setSyncedTime(long time) {
        // Writes the same preferences and key that LocalStorage reads.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putLong(LocalStorage.TEAM_CHANTS_SYNCED_TIME, time).apply();
    }

    public static Fragment show(MainActivity activity, int screen) {
        // Works because MainActivity gives each menu item its screen index as id.
        shadowOf(activity).clickMenuItem(screen);
        return shown(activity);
    }

    public static Fragment shown(MainActivity activity) {
        // FragmentTransaction.commit() runs later on the main thread, so the looper is drained
        // before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    public static List<String> names(List<? extends Browsable> rows) {
        List<String> names = new ArrayList<>();
        for (Browsable row : rows) {
            names.add(row.getName());
        }
        return names;
    }
}
