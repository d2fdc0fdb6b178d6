/*
 * Adapts a Kotlin function callback to the presenter: each argument is cast to WizardEvent, passed
 * to onWizardEvent, and null is returned in place of Unit.
 */
package com.prilenia.ui8.adddevice.inclusion.step.zwave;

import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.WizardEvent;

import kotlin.jvm.functions.Function1;

public final class WizardEventAdapter implements Function1 {
    public final ZWaveStepPresenter handler;

    public WizardEventAdapter(ZWaveStepPresenter zWaveStepPresenter) {
        this.handler = zWaveStepPresenter;
    }

    @Override
    public final Object invoke(Object event) {
        this.handler.onWizardEvent((WizardEvent) event);
        return null;
    }
}
