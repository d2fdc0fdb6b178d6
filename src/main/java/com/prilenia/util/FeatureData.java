/*
 * Immutable pair of a menu resource id and a menu entry id, with value equality, hashing and a
 * readable toString; navigation menus use it as per-item data.
 */
package com.prilenia.util;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FeatureData {
    private final int menuEntryResId;
    private final int menuEntryId;

    public FeatureData(int menuEntryResId, int menuEntryId) {
        this.menuEntryResId = menuEntryResId;
        this.menuEntryId = menuEntryId;
    }

    public final int getMenuEntryResId() {
        return this.menuEntryResId;
    }

    /**
     * Defaulting constructor: mask bit 1 replaces menuEntryResId with 0 and bit 2 replaces
     * menuEntryId with -1, ignoring the passed values.
     */
    public FeatureData(int menuEntryResId, int menuEntryId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : menuEntryResId, (mask & 2) != 0 ? -1 : menuEntryId);
    }

    public FeatureData() {
        // Mask 3 defaults both fields, giving (0, -1), not (0, 0).
        this(0, 0, 3, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof FeatureData)) {
                return false;
            } else {
                FeatureData that = (FeatureData) other;
                if (this.menuEntryResId != that.menuEntryResId) {
                    return false;
                } else {
                    return this.menuEntryId == that.menuEntryId;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Combines both fields, e.g. (5, 2) gives 5*31+2 = 157; objects that are equal always hash
        // equal.
        return this.menuEntryResId * 31 + this.menuEntryId;
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("FeatureData(menuEntryResId=").append(this.menuEntryResId).append(", menuEntryId=");
        return builder.append(this.menuEntryId).append(")").toString();
    }
}
