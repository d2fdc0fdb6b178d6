/*
 * Adapts a Kotlin one-argument function into a presenter call. Each invocation casts its argument
 * to WizardEvent and passes it to onWizardEventReceived with the two traces captured at
 * construction, then returns null.
 */
package com.prilenia.ui8.adddevice.wizard.parent;

import com.google.firebase.perf.metrics.Trace;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.WizardEvent;

import kotlin.jvm.functions.Function1;

public final class WizardParentEventHandler implements Function1 {
    public final WizardParentPresenter presenter;
    public final Trace startTrace;
    public final Trace finishTrace;

    public WizardParentEventHandler(WizardParentPresenter wizardParentPresenter, Trace startTrace, Trace finishTrace) {
        this.presenter = wizardParentPresenter;
        this.startTrace = startTrace;
        this.finishTrace = finishTrace;
    }

    @Override
    public final Object invoke(Object event) {
        // An argument that is not a WizardEvent throws ClassCastException before the presenter is
        // reached.
        this.presenter.onWizardEventReceived(this.startTrace, this.finishTrace, (WizardEvent) event);
        return null;
    }
}
