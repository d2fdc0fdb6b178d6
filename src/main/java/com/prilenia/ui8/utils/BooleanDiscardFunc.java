/*
 * Shared raw-typed function that maps any Boolean to null, turning an Observable of Boolean into
 * one of Void.
 */
package com.prilenia.ui8.utils;

import rx.functions.Func1;

public final class BooleanDiscardFunc<T> implements Func1<Boolean, T> {
    public static final BooleanDiscardFunc INSTANCE = new BooleanDiscardFunc();

    private BooleanDiscardFunc() {
    }

    public final T call(Boolean ignored) {
        return null;
    }
}
