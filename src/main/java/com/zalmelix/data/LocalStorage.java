/*
 * Wraps the default SharedPreferences with typed getters and setters, each with a default for a
 * key never written: synced time 0, every alert on, and an empty account.
 */
package com.zalmelix.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's preferences. The chants sync, which is not part of this code, writes the synced time.
 */
public class LocalStorage {

    /**
     * Public so that code writing the synced time, such as TestData, uses the same key.
     */
    public static final String TEAM_CHANTS_SYNCED_TIME = "team_chants_synced_time";

    private final SharedPreferences prefs;

    public LocalStorage(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public long getTeamChantsSyncedTime() {
        // 0 means no sync has completed yet.
        return prefs.getLong(TEAM_CHANTS_SYNCED_TIME, 0);
    }

    public boolean isAlertOn(String alert) {
        return prefs.getBoolean(alert, true);
    }

    public void setAlertOn(String alert, boolean on) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after sees the new value.
        prefs.edit().putBoolean(alert, on).apply();
    }

    public String getAccount() {
        return prefs.getString("account", "");
    }

    public void setAccount(String account) {
        prefs.edit().putString("account", account).apply();
    }
}
