/*
 * The two color temperature choices: COLOR_WARM and COLOR_COLD.
 */
package com.prilenia.devices.enums;

public enum ColorTemperatureType {
    COLOR_WARM,
    COLOR_COLD
}
