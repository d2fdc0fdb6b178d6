/*
 * Jackson-bound user data for a controller that extends the generic MQTT user data with an
 * installation record. The devices map is deserialized through MqttDevicesMapDeserializer and
 * handed to the superclass together with the time range, jobs and info. getBridge later searches
 * that map for the panel device and wraps it in a PellaBridge.
 */
package com.lordemex.data.service.pella.models.controller.userdata;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.lordemex.data.service.mios.models.controller.userdata.mqtt.Job;
import com.lordemex.data.service.mios.models.controller.userdata.mqtt.MqttDevice;
import com.lordemex.data.service.mios.models.controller.userdata.mqtt.MqttUserData;
import com.lordemex.data.service.mios.models.controller.userdata.mqtt.deserializer.MqttDevicesMapDeserializer;
import com.lordemex.data.service.pella.models.PellaBridge;
import com.lordemex.data.utils.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class PellaUserData extends MqttUserData {

    public final Installation installation;

    public PellaUserData(@JsonProperty("from") long from,
                         @JsonProperty("to") long to,
                         @JsonProperty("jobs") Map<String, Job> jobs,
                         @JsonProperty("devices") @JsonDeserialize(using = MqttDevicesMapDeserializer.class) HashMap<String, MqttDevice> devices,
                         @JsonProperty("info") HashMap<String, Integer> info,
                         @JsonProperty("installation") Installation installation) {
        super(from, to, jobs, devices, info);
        this.installation = installation;
    }

    public Installation getInstallation() {
        return installation;
    }

    // The bridge is the device whose id marks it as the panel
    private MqttDevice getBridgeDevice() {
        // Scans the map values and takes the first match. With RxJava's blocking first, no
        // matching device raises NoSuchElementException, and with several matches the pick follows
        // the map's iteration order.
        return Observable.from(devices.values()).filter(device -> DeviceUtils.isDevicePanel(device.getId())).toBlocking().first();
    }

    public PellaBridge getBridge() {
        return new PellaBridge(getBridgeDevice());
    }

    @Override
    public String toString() {
        // Only the installation is printed, not the inherited fields.
        return "PellaUserData{" +
                "installation=" + installation +
                '}';
    }
}
