/*
 * Device list filters; FILTER_FAIL_DEVICES keeps groups holding a status-2 device.
 */
package com.prilenia.devicemodes;

public enum DeviceFilter {
    FILTER_ALL_DEVICES,
    FILTER_FAIL_DEVICES
}
