/*
 * Read-only wrapper over an MQTT device that answers bridge questions by reading bridge-prefixed
 * state keys, and passes through the device's name and id.
 */
package com.lordemex.data.service.pella.models;

import com.lordemex.data.service.mios.models.controller.userdata.mqtt.MqttDevice;

@Deprecated
public class PellaBridge {

    private final MqttDevice device;

    public PellaBridge(MqttDevice device) {
        this.device = device;
    }

    public String getSerialNumber() {
        return device.getState(PellaDevice.Constants.SERIAL_NUMBER).stringValue;
    }

    public String getName() {
        return device.getName();
    }

    public String getId() {
        return device.getId();
    }

    public boolean isInSyncMode() {
        // Passes false to getState as the fallback before converting the state to a boolean.
        return device.getState(PellaDevice.Constants.IN_SYNC_MODE, false).asBoolean();
    }

}
