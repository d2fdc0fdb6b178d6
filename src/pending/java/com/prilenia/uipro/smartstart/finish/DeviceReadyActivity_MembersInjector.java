package com.prilenia.uipro.smartstart.finish;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the factory straight into the activity field, so the field must stay non-private and be
 * set before the activity asks it for a view model.
 */
public final class DeviceReadyActivity_MembersInjector implements MembersInjector<DeviceReadyActivity> {
    private final Provider<DeviceReadyViewModelFactory> viewModelFactoryProvider;

    public DeviceReadyActivity_MembersInjector(Provider<DeviceReadyViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(DeviceReadyActivity instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(DeviceReadyActivity instance, DeviceReadyViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
