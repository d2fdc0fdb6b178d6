package com.prilenia.ui8.dashboard.actions;

/**
 * Timings of setting up a controller over its own Wi-Fi access point: the count of attempts, the
 * pause between requests to the controller, the pause between checks with the cloud and how long
 * the cloud is given to see the controller.
 */
public enum AtomTimings {
    ATOM_ATTEMPTS_REQUESTS(5L),
    ATOM_BETWEEN_REQUESTS(2_000L),
    CLOUD_EZLO_ONBOARDING_CONNECTION_BETWEEN_REQUESTS(5_000L),
    CLOUD_TIMEOUT(180_000L);

    private final long timeoutMillis;

    AtomTimings(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }
}
