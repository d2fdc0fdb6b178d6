/*
 * Lists the parameter sizes from one to four bytes, each with its byte count and a display label.
 * fromBytes maps a byte count back to its constant, and the static method forwards to the
 * companion so that Java code has the same entry point.
 */
package com.prilenia.ui8.zwavesettings.types;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ByteSize {
    ONE(1, "1 byte"),
    TWO(2, "2 byte"),
    THREE(3, "3 byte"),
    FOUR(4, "4 byte");

    public static final Companion Companion = new Companion(null);

    /** For Kotlin callers, to whom ByteSize.Companion names the class rather than this field. */
    public static ByteSize fromBytes(int bytes) {
        return Companion.fromBytes(bytes);
    }
    private final int bytes;
    private final String label;

    ByteSize(int bytes, String label) {
        this.bytes = bytes;
        this.label = label;
    }

    public final int getBytes() {
        return this.bytes;
    }

    public final String getLabel() {
        return this.label;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /** Falls back to ONE when no size matches. */
        public final ByteSize fromBytes(int bytes) {
            if (bytes == ByteSize.ONE.getBytes()) {
                return ByteSize.ONE;
            }
            if (bytes == ByteSize.TWO.getBytes()) {
                return ByteSize.TWO;
            }
            if (bytes == ByteSize.THREE.getBytes()) {
                return ByteSize.THREE;
            }
            // Example: fromBytes(4) returns FOUR, while fromBytes(0) or fromBytes(8) returns ONE,
            // so out-of-range input is never rejected.
            return bytes == ByteSize.FOUR.getBytes() ? ByteSize.FOUR : ByteSize.ONE;
        }
    }
}
