/*
 * Device list filter choices: show every device, or only the failing ones.
 */
package com.prilenia.devices.enums;

public enum DeviceListFilterOptions {
    FILTER_ALL_DEVICES,
    FILTER_FAIL_DEVICES
}
