/*
 * Extends an alert with the device it concerns: the copy constructor builds the new object from
 * every field of an existing Alert, and the device and an optional name override are set
 * afterwards. Two nested enums turn text from alert data into fixed constants, and fall back to
 * UNKNOWN when the text is not recognised.
 */
package com.lordemex.data.service.mios.models.controller.alerts;

import com.lordemex.data.service.mios.models.controller.userdata.device.Device;

import java.util.HashMap;
import java.util.Map;

public class DeviceAlert extends Alert {

	/**
	 * Both timestamps are turned into text with String.valueOf before they go to the parent
	 * constructor, so a numeric timestamp of 1700 is passed on as "1700".
	 */
	public DeviceAlert(Alert alert) {
		super(alert.pKEvent, alert.pKEvent, alert.pKDevice, alert.pKNotification, alert.deviceID, String.valueOf(alert.timestamp), alert.localDate, alert.expiration, alert.read, alert.eventType,
				alert.sourceType, alert.ip, alert.locked, alert.newValue, alert.code, alert.description, alert.key, alert.thumbnail, alert.severity, alert.localTime, alert.fileSize, alert.pk_Store,
				alert.server_Storage, alert.format, alert.deviceName, alert.contents, alert.alertContacts, String.valueOf(alert.localTimestamp), alert.storage_key, alert.storage_uuid);
	}

	private Device device;
	private String deviceName;

	public Device getDevice() {
		return device;
	}

    public String getDeviceName() {
		// A name set explicitly wins; otherwise the attached device's name is used, and the result
		// is null when neither exists.
		return deviceName == null ? device != null ? device.name : null : deviceName;
    }

	public void setDevice(Device device) {
        this.device = device;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public enum AlertType {
        WALK_TEST,
        ARMING_LEVEL,
        AC_FAILURE,
        UNKNOWN;

        private static final HashMap<String, AlertType> statesMap = new HashMap<>();

        static {
            statesMap.put("WALK_TEST", AlertType.WALK_TEST);
            statesMap.put("ARMING_LEVEL", AlertType.ARMING_LEVEL);
            statesMap.put("AC_FAILURE", AlertType.AC_FAILURE);
        }

        /**
         * The lookup is exact and case-sensitive: "WALK_TEST" maps to WALK_TEST, while
         * "walk_test", null or any other text gives UNKNOWN.
         */
        public static AlertType fromValue(String value) {
            AlertType alertTypeItem = statesMap.get(value);
            return alertTypeItem == null ? UNKNOWN : alertTypeItem;
        }

        public String toValue() {
            for (Map.Entry<String, AlertType> entry : statesMap.entrySet()) {
                if (entry.getValue() == this)
                    return entry.getKey();
            }
            // Reached only for UNKNOWN, which returns its own name.
            return name();
        }
    }

    public enum ArmingLevelType {
        DISARMED,
        ARMED_AWAY,
        ARMED_STAY,
        UNKNOWN;

        private static final HashMap<ArmingLevelType, String> statesMap = new HashMap<>();

        static {
            statesMap.put(DISARMED, "Disarmed");
            statesMap.put(ARMED_AWAY, "Armed Away");
            statesMap.put(ARMED_STAY, "Armed Stay");
        }

        /**
         * Both sides are trimmed and lowercased, so " armed away " yields ARMED_AWAY, whereas
         * "ARMED_AWAY" yields UNKNOWN because the map holds a space, not an underscore; a null
         * value throws NullPointerException at trim.
         */
        public static ArmingLevelType fromValue(String value) {
            for(Map.Entry<ArmingLevelType, String> entry : statesMap.entrySet()) {
                if (entry.getValue().trim().toLowerCase().equals(value.trim().toLowerCase())) {
                    return entry.getKey();
                }
            }
            return UNKNOWN;
        }
    }
}
