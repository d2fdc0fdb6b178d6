/*
 * Adapts a Kotlin one-argument function to the presenter: each event it receives is cast to
 * DeviceAdded, passed to onDeviceAdded, and null is returned.
 */
package com.prilenia.ui8.adddevice.wizard.steps.template7;

import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceAdded;

import kotlin.jvm.functions.Function1;

public final class Template7DeviceAddedHandler implements Function1 {
    public final Template7Presenter presenter;

    public Template7DeviceAddedHandler(Template7Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object event) {
        presenter.onDeviceAdded((DeviceAdded) event);
        return null;
    }
}
