/*
 * Sets up logging and the Realm database once per process, then creates the shared LocalStorage
 * and Analytics that any code reaches through the static getters.
 */
package com.zalmelix;

import android.app.Application;

import com.zalmelix.analytics.Analytics;
import com.zalmelix.data.LocalStorage;

import io.realm.Realm;
import timber.log.Timber;

public class ZalmeLixApp extends Application {

    private static LocalStorage localStorage;
    private static Analytics analytics;

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new Timber.DebugTree());
        // Realm must be initialised before any Query opens its default instance; the static
        // getters return null until this method has run.
        Realm.init(this);
        localStorage = new LocalStorage(this);
        analytics = new Analytics();
    }

    public static LocalStorage getLocalStorage() {
        return localStorage;
    }

    public static Analytics getAnalytics() {
        return analytics;
    }
}
