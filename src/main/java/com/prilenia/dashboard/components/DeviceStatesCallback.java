/*
 * Receives the card-type-to-status map that DeviceStatesTask builds, on the main thread once the
 * task finishes.
 */
package com.prilenia.dashboard.components;

import com.prilenia.dashboard.views.CardInfoType;

import java.util.HashMap;

public interface DeviceStatesCallback {
    void onDeviceStatesLoaded(HashMap<CardInfoType, PanelStatusModel> results);
}
