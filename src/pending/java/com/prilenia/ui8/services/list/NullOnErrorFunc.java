package com.prilenia.ui8.services.list;

import l.n.f_2;

// Maps any error to a null result.
public final class NullOnErrorFunc implements f_2 {

    public static final NullOnErrorFunc instance = new NullOnErrorFunc();

    private NullOnErrorFunc() {
    }

    @Override
    public final Object call(Object throwable) {
        return null;
    }
}
