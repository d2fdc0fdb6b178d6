/*
 * Callback that receives the list of DeviceTypeGroupComponent groups through onGroupsReady.
 */
package com.prilenia.fragments;

import com.prilenia.devices.components.DeviceTypeGroupComponent;

import java.util.ArrayList;

public interface DeviceTypeGroupsCallback {

    public void onGroupsReady(ArrayList<DeviceTypeGroupComponent> groups);

}
