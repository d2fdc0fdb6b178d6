package com.prilenia.disablesaving;

import com.prilenia.ui8.controller.requests.ControllerRequests2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field setter used by the injector to fill the factory's data source.
 */
public final class DisableSavingModeViewModelFactoryInjector implements MembersInjector<DisableSavingModeViewModelFactory> {
    private final Provider<ControllerRequests2> deviceNmaDataSourceProvider;

    public DisableSavingModeViewModelFactoryInjector(Provider<ControllerRequests2> deviceNmaDataSourceProvider) {
        this.deviceNmaDataSourceProvider = deviceNmaDataSourceProvider;
    }

    @Override
    public void injectMembers(DisableSavingModeViewModelFactory instance) {
        injectDeviceNmaDataSource(instance, deviceNmaDataSourceProvider.get());
    }

    public static void injectDeviceNmaDataSource(DisableSavingModeViewModelFactory instance, ControllerRequests2 deviceNmaDataSource) {
        instance.deviceNmaDataSource = deviceNmaDataSource;
    }
}
