/*
 * Lists the notification categories, each with an integer code and a string option key;
 * NotificationsViewModel uses the codes of three of them as the severity values it reads from and
 * writes to the user account.
 */
package com.prilenia.uipro.notificationssettings;

public enum NotificationType {

    ALARMS(1, "kNotificationSettingsAlarmsOption"),
    LOW_BATTERY(2, "kNotificationSettingsLowBatteryOption"),
    ENTRY_EXISTS(3, "kNotificationSettingsEntryExitsOption"),
    VERA_OFFLINE(4, "kNotificationSettingsVeraOfflineOption"),
    DEVICE_ERROR(5, "kNotificationSettingsDeviceErrorOption"),
    ERRORS(6, "kNotificationSettingsErrorsOption"),
    NETWORK_ERROR(7, "kNotificationSettingsNetworkErrorOption"),
    /**
     * Code 8 is not assigned, so codes cannot double as ordinal positions.
     */
    TAMPER_ALARM(9, "kNotificationSettingsTamperAlarmOption");

    private final int code;
    private final String optionKey;

    NotificationType(int code, String optionKey) {
        this.code = code;
        this.optionKey = optionKey;
    }

    public final int getCode() {
        return code;
    }
}
