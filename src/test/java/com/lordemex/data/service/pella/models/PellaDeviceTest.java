/*
 * Builds an MqttDevice by hand whose only state sits under the tamper alarm key and wraps it in
 * PellaDevice. isTampered must then return true, so the alarm is judged from that state alone.
 * Robolectric runs the test.
 */
package com.lordemex.data.service.pella.models;

import static org.junit.Assert.assertTrue;

import com.lordemex.data.service.mios.models.controller.userdata.mqtt.MqttDevice;
import com.lordemex.data.service.mios.models.controller.userdata.mqtt.MqttDeviceState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * A Pella device's alarms are read from the states its controller reports.
 */
@RunWith(RobolectricTestRunner.class)
public class PellaDeviceTest {

    @Test
    public void deviceWithTamperAlarmOnIsTampered() {
        HashMap<String, MqttDeviceState> states = new HashMap<>();
        // The key joins a device prefix and the variable name with a dot; the three values are
        // those the state constructor takes.
        states.put("HaDevice1.sl_TamperAlarm", new MqttDeviceState(0, 1, null));
        // The other constructor arguments fill fields that no assertion reads.
        MqttDevice device = new MqttDevice("7", states, "7", "Front door", "1", "DoorSensor1", null,
                0, 0, true, 1, 0, 0, null);

        assertTrue(new PellaDevice(device).isTampered());
    }
}
