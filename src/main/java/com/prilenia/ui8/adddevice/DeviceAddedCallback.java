/*
 * Adapts device-added events to a Kotlin one-argument function: each event is cast to DeviceAdded,
 * passed to the activity's onDeviceAdded, and null is returned.
 */
package com.prilenia.ui8.adddevice;

import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceAdded;

import kotlin.jvm.functions.Function1;

public final class DeviceAddedCallback implements Function1 {
    public final AddDeviceActivity activity;

    public DeviceAddedCallback(AddDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object event) {
        this.activity.onDeviceAdded((DeviceAdded) event);
        return null;
    }
}
