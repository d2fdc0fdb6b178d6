/*
 * Adapts the CSA presenter to a Kotlin one-argument function so WizardManager can deliver wizard
 * events to it.
 */
package com.prilenia.ui8.adddevice.security.csa;

import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.WizardEvent;

import kotlin.jvm.functions.Function1;

public final class CsaWizardEventCallback implements Function1 {

    public final CsaCodePresenter presenter;

    public CsaWizardEventCallback(CsaCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object wizardEvent) {
        presenter.onWizardEvent((WizardEvent) wizardEvent);
        return null;
    }
}
