/*
 * Adapts a Kotlin one-argument callback to DskPresenterImpl: each event is cast to WizardEvent,
 * handed to onWizardEvent, and null is returned.
 */
package com.prilenia.ui8.adddevice.security.dsk;

import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.WizardEvent;

import kotlin.jvm.functions.Function1;

public final class DskEventForwarder implements Function1 {
    public final DskPresenterImpl presenter;

    public DskEventForwarder(DskPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object event) {
        presenter.onWizardEvent((WizardEvent)event);
        return null;
    }
}
