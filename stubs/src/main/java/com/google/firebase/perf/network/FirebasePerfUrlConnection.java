// Stand-in for com.google.firebase:firebase-perf (not served): FirebasePerfUrlConnection.instrument.
// No performance data is collected here; the connection is handed back as it is.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
