/*
 * Four camera streaming categories: live, recorded, settings and events.
 */
package com.prilenia.cameras.enums;

public enum CameraStreamingCategory {
    LIVE,
    RECORDED,
    SETTINGS,
    EVENTS
}
