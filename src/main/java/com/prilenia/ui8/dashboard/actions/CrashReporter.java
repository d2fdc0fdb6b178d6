package com.prilenia.ui8.dashboard.actions;

import timber.log.Timber;

/**
 * Reports errors that the app survives; they go to the log (no crash reporting service is
 * linked into this build).
 */
public final class CrashReporter {
    public static final CrashReporter INSTANCE = new CrashReporter();

    private CrashReporter() {
    }

    /**
     * Reports the error and gives null, for callers that return it in place of a result.
     */
    public static <T> T logError(Throwable error) {
        Timber.e(error, "Reported error");
        return null;
    }

    public void logErrorDefault(Throwable error, String message) {
        Timber.e(error, message != null ? message : "Reported error");
    }
}
