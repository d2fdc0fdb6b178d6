/*
 * Wraps one MQTT device, passing through its id, name, status, timestamp and enable flag, and
 * turns its raw type string into a PellaDeviceType. The nested Constants class gathers state keys
 * and bare device type ids. Each state key is a device type id, a dot and a property name.
 * PellaBridge reads its serial number and sync mode through those keys.
 */
package com.lordemex.data.service.pella.models;

import com.lordemex.data.service.mios.models.controller.userdata.mqtt.MqttDevice;

@Deprecated
public class PellaDevice {

    private final MqttDevice data;

    public PellaDevice(MqttDevice data) {
        this.data = data;
    }

    /**
     * Unmatched or empty type strings come back as PellaDeviceType.UNKNOWN, for example
     * SecuritySensor1, which has no entry in that enum's lookup table.
     */
    public PellaDeviceType getType() {
        return PellaDeviceType.fromValue(data.getType());
    }

    public String getId() {
        return data.getId();
    }

    public String getName() {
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

    public MqttDevice getDevice() {
        return data;
    }

    public Boolean isTampered() {
        // Reads the tamper alarm state under the HaDevice1 prefix, with false as the fallback
        // handed to getState.
        return data.getState("HaDevice1.sl_TamperAlarm", false).asBoolean();
    }

    public static class Constants {

        /**
         * The state keys are package-private, so only classes in this package, such as
         * PellaBridge, use them directly; the type ids below are public.
         */
        static final String DB_VERSION = "PellaBridge1.DBVersion";
        static final String CHIME_ON_OPEN = "PellaBridge1.ChimeOnOpen";
        static final String CHIME_ON_UNLOCK = "PellaBridge1.ChimeOnUnlock";
        static final String AUDIO_VOLUME = "PellaBridge1.AudioVolume";
        static final String SERIAL_NUMBER = "PellaBridge1.SerialNumber";
        static final String HARDWARE_REVISION = "PellaBridge1.HardwareRevision";
        static final String FIRMWARE_VERSION = "PellaBridge1.FirmwareVersion";
        static final String BACK_UP_FIRMWARE_VERSION = "PellaBridge1.BackupFirwareVersion";
        static final String LOT_NUMBER = "PellaBridge1.LotNumber";
        static final String UPTIME = "PellaBridge1.Uptime";
        static final String IN_SYNC_MODE = "PellaBridge1.InSyncMode";
        static final String FIRWARE_UPDATE_IN_PROGRESS = "PellaBridge1.FirwareUpdateInProgress";
        static final String PELLA_DEVICE_SUBTYPE = "PellaDevice1.pellaDeviceSubtype";

        // Device types - constant Ids
        public final static String PELLA_DEVICE = "PellaDevice1";
        public final static String PELLA_BRIDGE = "PellaBridge1";
        public final static String H_A_DEVICE = "HaDevice1";
        public final static String SECURITY_SENSOR = "SecuritySensor1";
        public final static String GROUP_DOOR_SENSOR = "GroupDoorSensor1";
        public final static String DOOR_SENSOR = "DoorSensor1";
        public final static String LOCK_SENSOR = "LockSensor1";
        public final static String GARAGE_SENSOR = "GarageSensor1";
        public final static String WINDOW_COVERING = "WindowCovering1";
    }
}
