/*
 * Adapts a Kotlin one-argument callback for the presenter. Each invoke casts its argument to
 * DeviceRemoved, passes it to onDeviceRemovedEvent, and returns null.
 */
package com.prilenia.ui8.adddevice.wizard.parent;

import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceRemoved;

import kotlin.jvm.functions.Function1;

public final class DeviceRemovedListener implements Function1 {

    public final WizardParentPresenter presenter;

    public DeviceRemovedListener(WizardParentPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object _deviceRemoved){
        // Any other argument type fails this cast with ClassCastException.
        presenter.onDeviceRemovedEvent((DeviceRemoved)_deviceRemoved);
        return null;
    }

}
