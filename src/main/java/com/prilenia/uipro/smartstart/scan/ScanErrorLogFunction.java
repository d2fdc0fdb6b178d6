/*
 * One-argument Kotlin function used as an error callback, which logs the throwable at debug level
 * through Timber and returns Unit.
 */
package com.prilenia.uipro.smartstart.scan;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

final class ScanErrorLogFunction extends Lambda implements Function1 {

    public static final ScanErrorLogFunction instance = new ScanErrorLogFunction();

    @Override
    public Object invoke(Object throwable) {
        // Bridges the generic invoke to the typed one, and an argument that is not a Throwable
        // throws ClassCastException here.
        invoke((Throwable)throwable);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        Timber.d(throwable);
    }

    ScanErrorLogFunction() { super(1); }
}
