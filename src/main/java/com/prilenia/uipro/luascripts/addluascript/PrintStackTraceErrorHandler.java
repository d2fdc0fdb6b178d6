/*
 * Error callback that prints a throwable's stack trace and returns Unit; it holds no state, so the
 * one INSTANCE can be shared.
 */
package com.prilenia.uipro.luascripts.addluascript;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PrintStackTraceErrorHandler extends Lambda implements Function1 {

    public static final PrintStackTraceErrorHandler INSTANCE = new PrintStackTraceErrorHandler();

    @Override
    public Object invoke(Object value) {
        // Generic Function1 entry point; a non-Throwable argument fails the cast with a
        // ClassCastException.
        this.invoke((Throwable) value);
        return Unit.INSTANCE;
    }

    public void invoke(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.printStackTrace();
    }

    PrintStackTraceErrorHandler() {
        super(1);
    }
}
