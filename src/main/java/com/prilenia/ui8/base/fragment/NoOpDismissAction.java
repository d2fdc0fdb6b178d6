/*
 * Shared stateless zero-argument function returning Unit; BaseFragment starts with it, so its
 * dismiss action is set from the outset.
 */
package com.prilenia.ui8.base.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpDismissAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpDismissAction INSTANCE = new NoOpDismissAction();

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }

    NoOpDismissAction() {
        super(0);
    }
}
