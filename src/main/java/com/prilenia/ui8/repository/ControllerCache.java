package com.prilenia.ui8.repository;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Data kept for the selected controller (the object graph holds one for the controller's data and
 * one for its state). ControllerUnitRepository clears it with the controller's data and tells it
 * when the controller connects or disconnects; a disconnected controller's entries are dropped.
 */
public final class ControllerCache {

    private final Map<String, Object> entries = new ConcurrentHashMap<>();
    private volatile boolean connected;

    public void clear() {
        entries.clear();
    }

    public void onControllerConnected() {
        connected = true;
    }

    public void onControllerDisconnected() {
        connected = false;
        entries.clear();
    }
}
