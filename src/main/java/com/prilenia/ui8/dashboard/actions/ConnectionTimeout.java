package com.prilenia.ui8.dashboard.actions;

/**
 * Times used while talking to a controller on its own access point: connecting to it, waiting
 * before its connection status is read, and refreshing the Wi-Fi networks it sees.
 */
public enum ConnectionTimeout {
    TIMEOUT_CONNECT_TO_ATOM(30_000L),
    CHECK_CONNECTION_STATUS(5_000L),
    UNIT_WIFI_AP(10_000L);

    private final long timeoutMillis;

    ConnectionTimeout(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }
}
