/*
 * Adapts a Kotlin one-argument callback to ConnectionPresenterImpl: each event object is cast to
 * WizardEvent and passed to onWizardEvent, and null is returned.
 */
package com.prilenia.ui8.adddevice.security.connection;

import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.WizardEvent;

import kotlin.jvm.functions.Function1;

public final class ConnectionEventForwarder implements Function1 {
    public final ConnectionPresenterImpl presenter;

    public ConnectionEventForwarder(ConnectionPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object event) {
        presenter.onWizardEvent((WizardEvent)event);
        return null;
    }
}
