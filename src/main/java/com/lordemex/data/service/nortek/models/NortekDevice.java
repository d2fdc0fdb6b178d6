/*
 * Wraps an MqttDevice, reading zone properties from its named states and sending zone commands
 * through the same device. Each command method builds an EXEC command on the devices module with
 * the nortekZone service, adds an action and one parameter, and returns the job status stream from
 * MqttDevice.sendCommand. update swaps the wrapped device, so later reads and commands use the new
 * data.
 */
package com.lordemex.data.service.nortek.models;

import android.text.TextUtils;

import com.lordemex.data.alarms.AlarmType;
import com.lordemex.data.service.mios.models.controller.userdata.mqtt.JobStatus;
import com.lordemex.data.service.mios.models.controller.userdata.mqtt.MqttDevice;
import com.lordemex.data.service.mios.models.controller.userdata.mqtt.MqttDeviceState;
import com.lordemex.data.service.mios.mqtt.models.MqttCommand;
import com.lordemex.data.service.mios.mqtt.utils.MqttUtils;

import rx.Observable;

public class NortekDevice {

    /**
     * Getters and commands dereference this directly at call time, so a null device makes them
     * throw NullPointerException.
     */
    private MqttDevice data;

    public NortekDevice(MqttDevice data) {
        this.data = data;
    }

    public MqttDevice getData() {
        return data;
    }

    public boolean isTestSuccess() {
        return getWalkTestPerformed();
    }

    public String getType() {
        return data.getType();
    }

    public String getId() {
        return data.getId();
    }

    /**
     * Prefers the name built from the voice descriptor and falls back to the device's own name
     * when that result is null or empty.
     */
    public String getName() {
        String voiceName =  VoiceDescriptors.generateNameFromDescriptors(getVoiceDescriptor());
        return TextUtils.isEmpty(voiceName) ? data.getName() : voiceName;
    }

    /**
     * Always the raw device name, ignoring the voice descriptor.
     */
    public String getWalkTestName() {
        return data.getName();
    }

    public int getStatus() {
        return data.getStatus();
    }

    public long getTimestamp() {
        return data.getTimestamp();
    }

    public boolean isEnable() {
        return data.isEnable();
    }

    /**
     * A device counts as set up when its alt id is non-empty.
     */
    public Boolean isSetup() {
        return !TextUtils.isEmpty(data.getAltId());
    }

    public long getRFID() {
        return data.getState(Constants.NORTEK_ZONE_RF_ID, "0").asLong();
    }

    public int getLastKnownRSSI() {
        return data.getState(Constants.NORTEK_ZONE_LAST_KNOWN_RSSI, -1).asInt();
    }

    /**
     * Returns when the opened state was last updated, not whether the zone is open.
     */
    public long getOpenedTimestamp() {
        return data.getState(Constants.NORTEK_ZONE_OPENED, -1).getUpdatedAt();
    }

    public Boolean getWalkTestPerformed() {
        return data.getState(Constants.NORTEK_ZONE_WALKTEST_PERFORMED, false).asBoolean();
    }

    public boolean isOpened() {
        return data.getState(Constants.NORTEK_ZONE_OPENED, false).asBoolean();
    }

    public boolean isInTrouble() {
        return data.getState(Constants.NORTEK_ZONE_IN_TROUBLE, false).asBoolean();
    }

    public boolean hasLowBattery() {
        return data.getState(Constants.NORTEK_ZONE_LOW_BATTERY, false).asBoolean();
    }

    public boolean hasLossOfSupervision() {
        return data.getState(Constants.NORTEK_ZONE_LOSS_OF_SUPERVISION, false).asBoolean();
    }

    public boolean isTampered() {
        return data.getState(Constants.NORTEK_ZONE_TAMPERED, false).asBoolean();
    }

    public int getEquipmentCode() {
        return data.getState(Constants.NORTEK_ZONE_EQUIPMENT_CODE, false).asInt();
    }

    public boolean isBypassed() {
        return data.getState(Constants.NORTEK_ZONE_BYPASSED, false).asBoolean();
    }

    public String getVoiceDescriptor() {
        // getState can return null here, as the check shows, and then the descriptor is the empty
        // string. Every ",0" in the value's text is removed, e.g. "12,0,34,0" becomes "12,34,0"
        // and then "12,34".
        MqttDeviceState mqttVoiceDescriptor = data.getState(Constants.NORTEK_ZONE_VOICE_DESCRIPTOR, false);
        return (mqttVoiceDescriptor != null) ? mqttVoiceDescriptor.getValue().toString().replace(",0", "") : "";
    }

    public int getPhysicalType() {
        // Checks the states map for the key first and returns 0 when it is absent, so a device
        // with no physical type state reports 0.
        return (data.getStates().containsKey(Constants.NORTEK_ZONE_PHYSICAL_TYPE)) ?
                data.getState(Constants.NORTEK_ZONE_PHYSICAL_TYPE, false).asInt() : 0;
    }

    public int getChimeType() {
        // Uses the one-argument getState, unlike the other readers.
        return data.getState(Constants.NORTEK_SENSOR_CHIME).asInt();
    }

    /**
     * Adds the nortekZone service on top of the devices-module EXEC base from MqttUtils.
     */
    private static MqttCommand.MqttRequestBuilder getNortekDeviceBaseCommand(final String id) {
        return MqttUtils.getMQTTDeviceBaseCommand(id).setService(Constants.NORTEK_ZONE);
    }

    public Observable<JobStatus> setZoneName(String name) {
        return data.sendCommand(getNortekDeviceBaseCommand(getId()).setAction("setVoiceDescriptor").setParam("zoneVoiceDescriptor", name).create());
    }

    public Observable<JobStatus> setRSSI(String deviceId, int lastKnownRSSI) {
        return data.sendCommand(getNortekDeviceBaseCommand(getId()).setAction("setLastKnownRSSI").setParam("lastKnownRSSI", lastKnownRSSI).create());
    }

    /**
     * Unlike the other command methods, this targets the given deviceId instead of this device's
     * id, and it sends the alarm type's code.
     */
    public Observable<JobStatus> setAlarmType(AlarmType alarmType, String deviceId) {
        return data.sendCommand(getNortekDeviceBaseCommand(deviceId).setAction("setAlarmType").setParam("alarmType", alarmType.getCode()).create());
    }

    public Observable<JobStatus> setChimeType(int chimeType) {
        return data.sendCommand(getNortekDeviceBaseCommand(getId()).setAction("setZoneChime").setParam("zoneChime", chimeType).create());
    }

    /**
     * Keeps only next's MqttDevice; the next wrapper itself is not retained.
     */
    public void update(NortekDevice next) {
        this.data = next.getData();
    }

    /**
     * State keys share the nortekZone prefix; NORTEK_ZONE alone is the service name put on
     * commands.
     */
    public static class Constants {

        public static final String NORTEK_SENSOR_CHIME = "nortekZone.chime";

        public static final String NORTEK_ZONE = "nortekZone";
        public static final String NORTEK_ZONE_RF_ID = "nortekZone.rfId";
        public static final String NORTEK_ZONE_VOICE_DESCRIPTOR = "nortekZone.zoneVoiceDescriptor";
        public static final String NORTEK_ZONE_EQUIPMENT_CODE = "nortekZone.zoneEquipmentCode";
        public static final String NORTEK_ZONE_LAST_KNOWN_RSSI = "nortekZone.lastKnownRSSI";
        public static final String NORTEK_ZONE_OPENED = "nortekZone.opened";
        public static final String NORTEK_ZONE_PHYSICAL_TYPE = "nortekZone.physicalType";
        public static final String NORTEK_ZONE_IN_TROUBLE = "nortekZone.inTrouble";
        public static final String NORTEK_ZONE_BYPASSED = "nortekZone.bypassed";
        public static final String NORTEK_ZONE_LOW_BATTERY = "nortekZone.lowBattery";
        public static final String NORTEK_ZONE_TAMPERED = "nortekZone.tampered";
        public static final String NORTEK_ZONE_WALKTEST_PERFORMED= "nortekZone.walkTestPerformed";
        public static final String NORTEK_ZONE_LOSS_OF_SUPERVISION = "nortekZone.lossOfSupervision";
    }
}
