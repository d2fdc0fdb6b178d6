package com.lordemex.domain.util;

/**
 * Two values kept together, read with first() and second().
 */
public final class Pair2<A, B> {

    private final A first;
    private final B second;

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A first() {
        return first;
    }

    public B second() {
        return second;
    }
}
