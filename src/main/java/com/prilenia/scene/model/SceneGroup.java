/*
 * Group of device entries with a name, a subtitle and a priority; the constructor takes them in
 * that order. Entries start as an empty list that callers add to through getEntries, or that
 * setEntries replaces.
 */
package com.prilenia.scene.model;

import java.util.ArrayList;

public class SceneGroup {
    private String name;
    private String subtitle;
    private ArrayList<DeviceEntry> entries;

    private int priority;

    public SceneGroup(String name, int priority, String subtitle) {
        this.name = name;
        this.priority = priority;
        this.subtitle = subtitle;
        this.entries = new ArrayList<>(0);
    }

    /**
     * Returns the live list, so adding to it changes the group.
     */
    public ArrayList<DeviceEntry> getEntries() {
        return entries;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Keeps the caller's list itself rather than a copy.
     */
    public void setEntries(ArrayList<DeviceEntry> entries) {
        this.entries = entries;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
