/*
 * Jackson-mapped model of one alert record, with a wrapper that reads a list of records under the
 * Records key and a small body that carries a Delete value. Two enums convert raw strings to typed
 * values and fall back to UNKNOWN: AlertType matches an exact key, and ArmingLevelType matches a
 * display label while ignoring case and surrounding whitespace. Besides the JSON fields, an alert
 * can carry a device or device name attached after parsing, and the name getter prefers the
 * explicit name over the device's.
 */
package com.lordemex.data.service.mios.models.controller;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.controller.userdata.device.Device;

import java.util.HashMap;
import java.util.Map;

public class Alert {
    public static class List {
        @JsonProperty("Records") public java.util.List<Alert> alerts;
    }

    public static class Json {
        @JsonProperty("Delete") public String delete;

        public Json(String delete) {
            this.delete = delete;
        }
    }

    public enum AlertType {
        WALK_TEST,
        ARMING_LEVEL,
        AC_FAILURE,
        UNKNOWN;

        private static HashMap<String, AlertType> statesMap = new HashMap<>();

        static {
            statesMap.put("WALK_TEST", WALK_TEST);
            statesMap.put("ARMING_LEVEL", ARMING_LEVEL);
            statesMap.put("AC_FAILURE", AC_FAILURE);
        }

        /**
         * The lookup is exact and case-sensitive, so "walk_test" misses and yields UNKNOWN; null
         * also yields UNKNOWN because HashMap allows a null key lookup.
         */
        public static AlertType fromValue(String value) {
            AlertType result = statesMap.get(value);
            return result != null ? result : UNKNOWN;
        }

        /**
         * Searches the map linearly by value. UNKNOWN has no entry, so it returns its own name.
         */
        public String toValue() {
            for (Map.Entry<String, AlertType> it : statesMap.entrySet()) {
                if (it.getValue() == this) {
                    return it.getKey();
                }
            }
            return name();
        }
    }

    public enum ArmingLevelType {
        DISARMED,
        ARMED_AWAY,
        ARMED_STAY,
        UNKNOWN;

        /**
         * Keys are the enum constants and values are display labels, so fromValue has to search
         * from the label back to the constant.
         */
        private static HashMap<ArmingLevelType, String> statesMap = new HashMap<>();

        static {
            statesMap.put(DISARMED, "Disarmed");
            statesMap.put(ARMED_AWAY, "Armed Away");
            statesMap.put(ARMED_STAY, "Armed Stay");
        }

        public static ArmingLevelType fromValue(String value) {
            for (Map.Entry<ArmingLevelType, String> stringEntry : statesMap.entrySet()) {
                // Both sides are trimmed and lowercased before the comparison, so " armed away "
                // matches ARMED_AWAY, while an unlisted label such as "Armed Night" falls through
                // to UNKNOWN.
                if (stringEntry.getValue().trim().toLowerCase().equals(value.trim().toLowerCase())) {
                    return stringEntry.getKey();
                }
            }

            return UNKNOWN;
        }
    }

    @JsonProperty("Code")   public String code;
    @JsonProperty("Description")    public String description;
    @JsonProperty("DeviceID")   public String deviceID;
    @JsonProperty("EventType")   public String eventType;
    @JsonProperty("Expiration") public String expiration;
    @JsonProperty("IP") public String iP;
    @JsonProperty("Key") public String key;
    @JsonProperty("LocalDate") public String localDate;
    @JsonProperty("LocalTime") public Long localTime;
    @JsonProperty("Locked") public String locked;
    @JsonProperty("NewValue") public String newValue;
    @JsonProperty("PK_Device") public String pKDevice;
    @JsonProperty("PK_Event") public String pKEvent;
    @JsonProperty("PK_Notification") public String pKNotification;
    @JsonProperty("Read") public String read;
    @JsonProperty("Severity") public Long severity;
    @JsonProperty("SourceType") public String sourceType;
    @JsonProperty("Thumbnail") public String thumbnail;
    @JsonProperty("Timestamp") public String timestamp;

    private String deviceName;
    private Device device;

    /**
     * An explicitly set name always wins over the device's name, and with neither a name nor a
     * device the result is null.
     */
    public String getDeviceName() {
        if (deviceName == null && device != null) {
            return device.name;
        }

        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }
}
