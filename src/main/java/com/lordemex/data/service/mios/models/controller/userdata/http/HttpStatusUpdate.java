/*
 * Deserializes a controller status response into several parts: device and scene status lists,
 * version and load-time counters, device tallies, the startup task list and the house mode fields.
 * The constructor folds the house mode fields into a single HouseMode or leaves it null. The
 * object also records when it was created. getControllerTimestamp later advances the reported
 * controller timestamp by the time that has passed locally since then.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http;

import android.os.SystemClock;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.data.service.mios.models.controller.userdata.http.status.StatusDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.status.StatusScene;

import java.util.List;

public class HttpStatusUpdate {

    /**
     * The initializer runs before the constructor body, so this marks the moment of
     * deserialization in milliseconds since boot. elapsedRealtime keeps counting through device
     * sleep, so the estimate keeps advancing while the device sleeps.
     */
    private final long timestampOnLastSet = SystemClock.elapsedRealtime();

    public final List<StatusDevice> devices;
    public final List<StatusScene> scenes;
    public final long dataVersion;
    public final long loadTime;
    public final long userDataVersion;
    public final Integer isUsing2G;
    /**
     * Private. Outside this class the reported time is reachable only through
     * getControllerTimestamp, which adds the elapsed seconds.
     */
    private final long timeStamp;
    public final int lightsOn;
    public final int lightsOff;
    public final int doorsLocked;
    public final int doorsUnlocked;
    public final int sensorsTripped;
    public final int sensorsNotTripped;
    public final int failedDevices;
    public final int visibleDevices;
    public final int partitionsActive;
    public final int partitionsNotActive;
    public final HouseMode houseMode;
    public final HttpStartupUpdate startup;

    /**
     * The seven mode-related parameters are not kept as fields; they only feed the HouseMode built
     * below. Under Jackson's default settings, a missing key gives 0 for the primitive parameters
     * and null for the Integer ones.
     */
    public HttpStatusUpdate(@JsonProperty("devices") List<StatusDevice> devices, @JsonProperty("scenes") List<StatusScene> scenes,
                            @JsonProperty("DataVersion") long dataVersion, @JsonProperty("LoadTime") long loadTime,
                            @JsonProperty("UserData_DataVersion") long userDataVersion, @JsonProperty("Using_2G") Integer isUsing2G,
                            @JsonProperty("TimeStamp") long timeStamp, @JsonProperty("lights_on") int lightsOn, @JsonProperty("lights_off") int lightsOff,
                            @JsonProperty("doors_locked") int doorsLocked, @JsonProperty("doors_unlocked") int doorsUnlocked,
                            @JsonProperty("sensors_tripped") int sensorsTripped, @JsonProperty("sensors_not_tripped") int sensorsNotTripped,
                            @JsonProperty("failed_devices") int failedDevices, @JsonProperty("visible_devices") int visibleDevices,
                            @JsonProperty("partitions_active") int partitionsActive, @JsonProperty("partitions_notactive") int partitionsNotActive,
                            @JsonProperty("Mode") HouseMode.ModeType modeType,
                            @JsonProperty("mode_change_time") Integer modeChangeTime,
                            @JsonProperty("mode_change_delay") Integer modeChangeDelay,
                            @JsonProperty("breach_delay") Integer breachDelay,
                            @JsonProperty("homeStateAnyUserAtHome") Integer homeStateAnyUserAtHome,
                            @JsonProperty("awayStateAllUserNotAtHome") Integer awayStateAllUserAwayFromHome,
                            @JsonProperty("ModeSetting") String modeSetting,
                            @JsonProperty("startup") HttpStartupUpdate startupUpdate) {
        this.devices = devices;
        this.scenes = scenes;
        this.startup = startupUpdate;
        this.dataVersion = dataVersion;
        this.loadTime = loadTime;
        this.userDataVersion = userDataVersion;
        this.isUsing2G = isUsing2G;
        this.timeStamp = timeStamp;
        this.lightsOn = lightsOn;
        this.lightsOff = lightsOff;
        this.doorsLocked = doorsLocked;
        this.doorsUnlocked = doorsUnlocked;
        this.sensorsTripped = sensorsTripped;
        this.sensorsNotTripped = sensorsNotTripped;
        this.failedDevices = failedDevices;
        this.visibleDevices = visibleDevices;
        this.partitionsActive = partitionsActive;
        this.partitionsNotActive = partitionsNotActive;

        // A missing Mode, or one mapped to OTHER, leaves houseMode null, so callers must check it
        // before use. Any other mode type gets a HouseMode with the accompanying timing and
        // presence values, and each of those may itself be null.
        if (modeType == null || modeType == HouseMode.ModeType.OTHER) {
            houseMode = null;
        } else {
            houseMode = new HouseMode(modeType,
                modeChangeTime,
                modeChangeDelay,
                breachDelay,
                homeStateAnyUserAtHome,
                awayStateAllUserAwayFromHome,
                modeSetting);
        }
    }

    /*
     * Estimates the controller's current time: the reported timestamp plus the
     * whole seconds elapsed since this update was created. A zero timestamp is
     * returned as is.
     */
    public long getControllerTimestamp() {
        long seconds = SystemClock.elapsedRealtime();
        if (timeStamp == 0) {
            return timeStamp;
        }
        // The elapsed milliseconds are divided by 1000 and added to the timestamp as seconds, and
        // integer division drops partial seconds. For example, a timeStamp of 1000 with 2500 ms
        // elapsed since creation returns 1000 + 2 = 1002.
        return timeStamp + ((seconds - timestampOnLastSet) / 1000);
    }
}
