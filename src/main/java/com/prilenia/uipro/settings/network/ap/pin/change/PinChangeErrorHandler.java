/*
 * Error callback for the pin change. The generic invoke casts its argument to Throwable, calls the
 * typed invoke, and returns Unit.
 */
package com.prilenia.uipro.settings.network.ap.pin.change;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Errors from the pin change request are ignored
final class PinChangeErrorHandler extends Lambda implements Function1 {
    /**
     * Single shared instance; the class holds no state.
     */
    public static final PinChangeErrorHandler INSTANCE = new PinChangeErrorHandler();

    @Override
    public Object invoke(Object error) {
        this.invoke((Throwable) error);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable error) {
    }

    PinChangeErrorHandler() {
        // Arity 1, matching Function1.
        super(1);
    }
}
