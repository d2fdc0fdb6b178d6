package com.prilenia.ui8.services.list;

import rx.functions.Func1;

// Maps any error to a null result.
public final class NullOnErrorFunc implements Func1 {

    public static final NullOnErrorFunc instance = new NullOnErrorFunc();

    private NullOnErrorFunc() {
    }

    @Override
    public final Object call(Object throwable) {
        return null;
    }
}
