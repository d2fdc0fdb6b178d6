/*
 * A single shared Function1 used as an error handler: it prints the throwable's stack trace and
 * returns Unit.
 */
package com.prilenia.ui8.infraredcodes.codeslist;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PrintStackTraceAction extends Lambda<Unit> implements Function1<Throwable, Unit> {

    /**
     * The handler holds no state, so this one instance serves every subscription.
     */
    public static final PrintStackTraceAction INSTANCE = new PrintStackTraceAction();

    PrintStackTraceAction() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable throwable) {
        throwable.printStackTrace();
        return Unit.INSTANCE;
    }
}
