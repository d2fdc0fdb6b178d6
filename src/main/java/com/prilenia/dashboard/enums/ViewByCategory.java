/*
 * The three modes, ROOM, TYPE and LIST, that the device list can be viewed by.
 */
package com.prilenia.dashboard.enums;

public enum ViewByCategory {
    ROOM,
    TYPE,
    LIST,
}
