/*
 * Null-safe equality and non-null checks for use where java.util.Objects is not used.
 */
package com.lordemex.data.utils;

public final class ObjectUtils {
    private ObjectUtils() {

    }

    public static boolean equals(final Object o1, final Object o2) {
        // Two nulls are equal; a null first argument with a non-null second is not, and o1's
        // equals decides the rest.
        return (o1 == null && o2 == null) || (o1 != null && o1.equals(o2));
    }

    public static boolean nonNull(final Object object) {
        return object != null;
    }
}
