package com.prilenia.uipro.virtualdevices.newvirtualdevice;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * An injector for {@link NewVirtualDeviceActivity}.
 */
public final class NewVirtualDeviceActivityMembersInjector implements MembersInjector<NewVirtualDeviceActivity> {
    private final Provider<NewVirtualDeviceViewModelProvider> viewModelProviderProvider;

    public NewVirtualDeviceActivityMembersInjector(Provider<NewVirtualDeviceViewModelProvider> viewModelProviderProvider) {
        this.viewModelProviderProvider = viewModelProviderProvider;
    }

    @Override
    public void injectMembers(NewVirtualDeviceActivity instance) {
        injectViewModelProvider(instance, viewModelProviderProvider.get());
    }

    /**
     * Assigns the provider directly to the activity field, so that field must not be private.
     */
    public static void injectViewModelProvider(NewVirtualDeviceActivity newVirtualDeviceActivity, NewVirtualDeviceViewModelProvider viewModelProvider) {
        newVirtualDeviceActivity.viewModelProvider = viewModelProvider;
    }
}
