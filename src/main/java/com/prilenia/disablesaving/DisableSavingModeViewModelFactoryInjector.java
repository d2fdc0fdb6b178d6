/*
 * Static helper that sets the factory's public deviceNmaDataSource field directly, outside the app
 * component's inject call.
 */
package com.prilenia.disablesaving;

import com.prilenia.ui8.controller.requests.HubDeviceRequests;

import dagger.MembersInjector;

public final class DisableSavingModeViewModelFactoryInjector {
    public static void injectDeviceNmaDataSource(DisableSavingModeViewModelFactory instance, HubDeviceRequests deviceNmaDataSource) {
        instance.deviceNmaDataSource = deviceNmaDataSource;
    }
}
