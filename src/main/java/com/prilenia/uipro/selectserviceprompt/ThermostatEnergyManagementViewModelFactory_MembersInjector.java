/*
 * Static setters that each write one of the factory's two public fields, the broadcast manager and
 * the hub device requests, which create reads after asking the app component to inject the
 * factory.
 */
package com.prilenia.uipro.selectserviceprompt;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.controller.requests.HubDeviceRequests;

import dagger.MembersInjector;

public final class ThermostatEnergyManagementViewModelFactory_MembersInjector {
    public static void injectBroadcastApp(ThermostatEnergyManagementViewModelFactory instance, BroadcastManager broadcastManager) {
        instance.broadcastApp = broadcastManager;
    }

    public static void injectDeviceNmaDataSource(ThermostatEnergyManagementViewModelFactory instance, HubDeviceRequests deviceNmaDataSource) {
        instance.deviceNmaDataSource = deviceNmaDataSource;
    }
}
