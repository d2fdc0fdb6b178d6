package com.prilenia.disablesaving;

import com.prilenia.ui8.controller.requests.ControllerRequests2;

import dagger.MembersInjector;

/**
 * Field setter used by the injector to fill the factory's data source.
 */
public final class DisableSavingModeViewModelFactoryInjector {
    public static void injectDeviceNmaDataSource(DisableSavingModeViewModelFactory instance, ControllerRequests2 deviceNmaDataSource) {
        instance.deviceNmaDataSource = deviceNmaDataSource;
    }
}
