package com.prilenia.devices.views;

import com.prilenia.devices.components.DeviceControlComponent;

/*
    The device control views built by DeviceControlViewFactory. A view with nothing to bind
    (the line break) keeps the default, which does nothing.
 */
public interface DeviceControlView {
    default void setControlComponentAndSetup(DeviceControlComponent component) {
    }
}
