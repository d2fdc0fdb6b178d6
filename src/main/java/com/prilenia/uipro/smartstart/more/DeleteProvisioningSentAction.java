/*
 * Zero-argument Kotlin function that only writes a debug log line saying a provisioning delete
 * command was sent, then returns Unit.
 */
package com.prilenia.uipro.smartstart.more;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

final class DeleteProvisioningSentAction extends Lambda implements Function0 {

    /**
     * The lambda holds no state, so this one shared instance serves every caller.
     */
    public static final DeleteProvisioningSentAction instance = new DeleteProvisioningSentAction();

    @Override
    public Object invoke() {
        logSent();
        return Unit.INSTANCE;
    }

    public final void logSent() {
        Timber.d("Delete device provisioning command sent.");
    }

    DeleteProvisioningSentAction() {
        super(0);
    }
}
