/*
 * Shared zero-argument Kotlin function that does nothing and returns Unit; BaseFragment uses it as
 * its default confirm callback.
 */
package com.prilenia.ui8.base.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpConfirmAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpConfirmAction INSTANCE = new NoOpConfirmAction();

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }

    NoOpConfirmAction() {
        super(0);
    }
}
