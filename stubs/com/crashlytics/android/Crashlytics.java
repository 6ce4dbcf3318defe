/*
 * Stand-in for the Crashlytics crash reporting service, which can't be reached here: it only logs
 * the exception with Timber.
 */
package com.crashlytics.android;

import timber.log.Timber;

public class Crashlytics {

    public static void logException(Throwable throwable) {
        Timber.e(throwable, "Crashlytics.logException");
    }
}
