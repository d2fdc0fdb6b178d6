/*
 * Pairs an integer kind with a value for one chat list entry, with value-based equals, hashCode
 * and toString. VoiChatViewModel uses type 0 for text the user sent and type 1 for reply text. Its
 * diff callback matches rows by type, then compares contents through equals.
 */
package com.prilenia.ui8.voichat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Voi chat item.
 */
public final class VoiChatItem<T> {
    public static final Companion Companion = new Companion(null);
    private final int type;
    private final T value;

    public VoiChatItem(int type, T value) {
        this.type = type;
        this.value = value;
    }

    public final int getType() {
        return type;
    }

    public final T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VoiChatItem)) {
            return false;
        }
        VoiChatItem<?> item = (VoiChatItem<?>) other;
        if (type != item.type) {
            return false;
        }
        // Intrinsics.areEqual treats two null values as equal, so items with null values and equal
        // types are equal.
        if (!Intrinsics.areEqual(value, item.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, type 1 with a null value hashes to 31, and a non-null value adds its own
        // hash code to that.
        int result = type * 31;
        return result + (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return "VoiChatItem(type=" + type + ", viewData=" + value + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
