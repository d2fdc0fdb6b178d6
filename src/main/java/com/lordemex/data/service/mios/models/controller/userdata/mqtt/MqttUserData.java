/*
 * Holds the user data snapshot Jackson decodes from MQTT JSON: devices, jobs, info values, scenes
 * and triggers. The constructor turns missing jobs, devices or info into empty maps. Scenes and
 * triggers start as empty lists and are replaced by field injection when the JSON has them.
 * Devices are read by MqttDevicesMapDeserializer, which accepts either an object keyed by id or an
 * array of devices. getDevices, getJobs and getScenes return new lists, while getTrigger returns
 * the stored list itself.
 */
package com.lordemex.data.service.mios.models.controller.userdata.mqtt;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.lordemex.data.service.mios.models.controller.userdata.device.Device;
import com.lordemex.data.service.mios.models.controller.userdata.mqtt.deserializer.MqttDevicesMapDeserializer;
import com.lordemex.data.service.mios.models.controller.userdata.mqtt.trigger.Trigger;
import com.lordemex.data.service.mios.models.controller.userdata.scene.Scene;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user data a controller publishes over MQTT: its devices keyed by id, the running jobs keyed
 * by job id, and panel info values. from/to bound the data version.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MqttUserData {

    public final long from;
    public final long to;
    /**
     * Keyed by the job id as a string, which is why getJob converts its long argument.
     */
    public final Map<String, Job> jobs;
    public final HashMap<String, MqttDevice> devices;
    public final HashMap<String, Integer> info;

    @JsonProperty("scenes")
    public List<com.lordemex.data.service.mios.models.controller.userdata.mqtt.scene.Scene> scenes = new ArrayList<>();
    @JsonProperty("triggers")
    public List<Trigger> triggers = new ArrayList<>();

    public MqttUserData(@JsonProperty("from") long from,
                        @JsonProperty("to") long to,
                        @JsonProperty("jobs") Map<String, Job> jobs,
                        @JsonProperty("devices") @JsonDeserialize(using = MqttDevicesMapDeserializer.class) HashMap<String, MqttDevice> devices,
                        @JsonProperty("info") HashMap<String, Integer> info) {
        this.from = from;
        this.to = to;
        this.jobs = jobs != null ? jobs : new HashMap<>();
        this.devices = devices != null ? devices : new HashMap<>();
        this.info = info != null ? info : new HashMap<>();
    }

    /**
     * Copies the MqttDevice values, returned as Device, in HashMap iteration order, which is not
     * fixed. Changing the returned list leaves the map untouched.
     */
    public List<Device> getDevices() {
        return new ArrayList<>(devices.values());
    }

    public List<Job> getJobs() {
        return new ArrayList<>(jobs.values());
    }

    /**
     * The job with that id, or null when the user data holds none.
     */
    public Job getJob(long jobId) {
        // Looks up the decimal string of the id: job 42 is key "42". Returns null when absent.
        return jobs.get(String.valueOf(jobId));
    }

    /**
     * Copies the MQTT scenes into a list typed as the base Scene.
     */
    public List<Scene> getScenes() {
        return new ArrayList<>(scenes);
    }

    /**
     * Any change made through this list changes this object's triggers.
     */
    public List<Trigger> getTrigger() {
        return triggers;
    }
}
