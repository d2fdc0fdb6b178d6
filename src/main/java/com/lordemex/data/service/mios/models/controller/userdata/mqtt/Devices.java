/*
 * Holds a fixed list of MQTT devices and returns filtered copies of it. Each filter runs the list
 * through an RxJava Observable and blocks until the matching devices are collected, so callers get
 * a plain List synchronously.
 */
package com.lordemex.data.service.mios.models.controller.userdata.mqtt;

import com.lordemex.data.utils.DeviceUtils;

import java.util.List;

import rx.functions.Func1;
import rx.Observable;

/**
 * Contains MqttDevice objects with helper methods to fetch proper device
 */

public class Devices {

    private final List<MqttDevice> devices;

    public Devices(MqttUserData userData) {
        // Copies the values of the user data's device map into a list, so the list order follows
        // that map's iteration order.
        devices = Observable.from(userData.devices.values())
                .toList().toBlocking().first();
    }

    public Devices(List<MqttDevice> devices) {
        this.devices = devices;
    }

    /**
     * @return all devices, unfiltered
     */
    public List<MqttDevice> getDevicesWithPanel() {
        return devices;
    }

    public List<MqttDevice> getEnableDevices() {
        return filterDevices(MqttDevice::isEnable);
    }

    public List<MqttDevice> getDevices() {
        return filterDevices(device -> {
            return DeviceUtils.isDeviceSensor(device.getId());
        });
    }

    public List<MqttDevice> filterDevices(Func1<? super MqttDevice, Boolean> deviceComparator) {
        return Observable.from(devices)
                .filter(deviceComparator)
                .toList().toBlocking().first();
    }
}
