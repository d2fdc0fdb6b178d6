package com.prilenia.devices.views.g2;

/*
    Marker interface for the device control views built by
    DeviceControlViewFactory.
 */
public interface DeviceControlView {}
