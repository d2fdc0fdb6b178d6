// Stands in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), not served: crash
// reports go to a vendor service that is not reached here, so breadcrumb messages go to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

/** Crash reporting: keeps breadcrumb messages for a later report. */
public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i("Crashlytics", message);
    }
}
