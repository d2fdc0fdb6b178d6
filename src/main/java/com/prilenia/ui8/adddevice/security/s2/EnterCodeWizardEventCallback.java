/*
 * Adapts the S2 presenter to a Kotlin one-argument function so WizardManager can deliver wizard
 * events to it.
 */
package com.prilenia.ui8.adddevice.security.s2;

import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.WizardEvent;

import kotlin.jvm.functions.Function1;

public final class EnterCodeWizardEventCallback implements Function1 {

    public final EnterCodePresenter presenter;

    public EnterCodeWizardEventCallback(EnterCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object wizardEvent) {
        presenter.onWizardEvent((WizardEvent) wizardEvent);
        return null;
    }
}
