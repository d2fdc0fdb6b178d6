/*
 * Builds a list of NortekDevice from the user data's device map once, at construction, leaving out
 * panel devices and disabled devices. Queries then filter that stored list again. Each query makes
 * a new list through a blocking Rx pipeline, so results are fresh lists that point to the same
 * wrapper objects.
 */
package com.lordemex.data.service.nortek.models;

import android.text.TextUtils;

import com.lordemex.data.service.mios.models.controller.userdata.mqtt.MqttUserData;
import com.lordemex.data.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;
import rx.Observable;

public class NortekDevices {

    private final List<NortekDevice> devices;

    public NortekDevices(MqttUserData userData) {
        // Order follows the map's values() iteration; toBlocking().first() waits for the whole
        // list, so construction finishes synchronously.
        this.devices = Observable.from(userData.devices.values())
                        .filter((device) -> !DeviceUtils.isDevicePanel(device.getId()) && device.isEnable())
                        .map(NortekDevice::new)
                        .toList()
                        .toBlocking()
                        .first();
    }

    public List<NortekDevice> getDevices() {
        return devices;
    }

    /**
     * Every device was enabled at construction, but this re-checks isEnable, which can differ
     * after a device's update.
     */
    public List<NortekDevice> getEnableDevices() {
        return filterDevices(NortekDevice::isEnable);
    }

    /**
     * Selects by DeviceUtils.isDeviceSensor on the id, not by isSetup.
     */
    public List<NortekDevice> getSetupDevices() {
        return filterDevices(device -> DeviceUtils.isDeviceSensor(device.getId()));
    }

    public List<NortekDevice> getOpenedDevices() {
        return filterDevices(device -> device.isOpened());
    }

    public List<NortekDevice> getInTroubleDevices() {
        return filterDevices(device -> device.isInTrouble() || device.isTampered());
    }

    public NortekDevice getDeviceById(CharSequence id) {

        List<NortekDevice> filteredDevices = new ArrayList<>();
        // When several devices share an id, the first in list order wins; null is returned when
        // none match, and TextUtils.equals also handles null ids.
        filteredDevices.addAll(filterDevices(device -> TextUtils.equals(device.getId(), id)));

        return (filteredDevices.size() > 0) ? filteredDevices.get(0) : null;
    }

    private List<NortekDevice> filterDevices(Func1<? super NortekDevice, Boolean> filter) {
        return Observable.from(devices).filter(filter).toList().toBlocking().first();
    }
}
