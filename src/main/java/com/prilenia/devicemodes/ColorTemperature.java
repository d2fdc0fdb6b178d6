/*
 * Two color temperature choices, warm and cold, without attached values.
 */
package com.prilenia.devicemodes;

public enum ColorTemperature {
    COLOR_WARM,
    COLOR_COLD
}
