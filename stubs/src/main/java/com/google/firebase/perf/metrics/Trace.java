// Stand-in for com.google.firebase.perf.metrics.Trace (firebase-perf, not served): records its start and stop times only.
package com.google.firebase.perf.metrics;

public class Trace {
    private final String name;
    private long startTimeMillis;

    public Trace(String name) {
        this.name = name;
    }

    private long stopTimeMillis;

    public void start() {
        startTimeMillis = System.currentTimeMillis();
    }

    public void stop() {
        stopTimeMillis = System.currentTimeMillis();
    }
}
