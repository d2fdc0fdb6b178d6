/*
 * Marker interface, generic in the result type, that declares no execute method of its own.
 */
package com.lordemex.domain.usecase;

public interface UseCaseHolder<T> {
    /**
     * This constant is implicitly public, static and final, and refers to the one Singleton
     * instance.
     */
    Singleton instance = Singleton.INSTANCE;

    final class Singleton {
        static final Singleton INSTANCE = new Singleton();
        private Singleton() { }
    }
}
