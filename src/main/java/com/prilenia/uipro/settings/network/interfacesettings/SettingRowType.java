/*
 * Declares six constants naming kinds of settings rows; they carry no data.
 */
package com.prilenia.uipro.settings.network.interfacesettings;

public enum SettingRowType {
    HEADER, LABEL, SWITCH, REDIRECT, SPACE, ERROR
}
