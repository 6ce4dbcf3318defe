/*
 * Stand-in for the analytics service, which can't be reached here: it only logs each event with
 * Timber.
 */
package com.zalmelix.analytics;

import timber.log.Timber;

public class Analytics {

    public void trackEvent(String category, String action, String label) {
        Timber.i("Analytics event: category=%s action=%s label=%s", category, action, label);
    }
}
