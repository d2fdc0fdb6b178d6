/*
 * Wraps a possibly null value with value-based equality; an instance is empty exactly when it
 * holds null. Instances come from the constructor or FACTORY.of. get() returns the value or
 * throws, so callers check isPresent or isEmpty first.
 */
package com.lordemex.domain.util;

import com.lordemex.data.utils.ObjectUtils;

import java.util.Arrays;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.StringCompanionObject;

public final class Optional<M> {

    public static final Factory FACTORY = new Factory(null);

    private final M value;

    public enum MissingValueReason {
        OBJECT_IS_NULL
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * The marker argument is ignored. This constructor only delegates to the private one so
         * that FACTORY can be created.
         */
        public Factory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        @kotlin.jvm.JvmStatic
        public final <T> Optional<T> of(T value) {
            return new Optional<>(value);
        }
    }

    public Optional(M value) {
        this.value = value;
    }

    public final M get() {
        M current = this.value;
        if (current != null) {
            return current;
        }
        // An empty Optional throws NoSuchElementException with the message "OBJECT_IS_NULL".
        throw new NoSuchElementException(MissingValueReason.OBJECT_IS_NULL.name());
    }

    public final boolean isEmpty() {
        return this.value == null;
    }

    public final boolean isPresent() {
        return this.value != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Once the class check passes, the two wrapped values are compared with
        // ObjectUtils.equals.
        return ObjectUtils.equals(this.value, ((Optional) obj).value);
    }

    @Override
    public int hashCode() {
        M current = this.value;
        if (current == null) {
            // An empty Optional hashes to 0. Otherwise the value's own hash is used, so wrappers
            // of equal values get equal hashes.
            return 0;
        }
        return current.hashCode();
    }

    @Override
    public String toString() {
        String format;
        M current = this.value;
        if (current != null) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            // For a value v the text is "Optional[" plus v's toString plus "]"; for example, 42
            // gives Optional[42].
            format = String.format("Optional[%s]", Arrays.copyOf(new Object[]{current}, 1));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        } else {
            format = "Optional.empty";
        }
        return format;
    }
}
