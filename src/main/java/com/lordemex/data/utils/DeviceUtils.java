/*
 * Classifies a device id string: null or empty is the default id, exactly "0" is the panel, and
 * any other value is a sensor.
 */
package com.lordemex.data.utils;

import android.text.TextUtils;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static boolean isDefaultId(CharSequence deviceId) {
        return TextUtils.isEmpty(deviceId);
    }

    public static boolean isDevicePanel(CharSequence deviceId) {
        return TextUtils.equals("0", deviceId);
    }

    public static boolean isDeviceSensor(CharSequence deviceId) {
        return !isDefaultId(deviceId) && !isDevicePanel(deviceId);
    }
}
