/*
 * Shared raw-typed function that maps any Throwable to null, used with onErrorReturn so that a
 * failure becomes a null item.
 */
package com.prilenia.ui8.utils;

import rx.functions.Func1;

public final class ThrowableDiscardFunc<T> implements Func1<Throwable, T> {
    public static final ThrowableDiscardFunc INSTANCE = new ThrowableDiscardFunc();

    private ThrowableDiscardFunc() {
    }

    public final T call(Throwable it) {
        return null;
    }
}
