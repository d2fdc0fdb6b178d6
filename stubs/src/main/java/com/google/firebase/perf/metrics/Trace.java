// Stand-in for com.google.firebase.perf.metrics.Trace (firebase-perf, not served): records its start time only.
package com.google.firebase.perf.metrics;

public class Trace {
    private final String name;
    private long startTimeMillis;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startTimeMillis = System.currentTimeMillis();
    }
}
