package com.prilenia.ui8.adddevice.discovery;

import com.prilenia.ui8.management.WizardManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DiscoveryPresenterInjector implements MembersInjector<DiscoveryPresenter> {
    private final Provider<WizardManager> deviceAddedSourceProvider;

    public DiscoveryPresenterInjector(Provider<WizardManager> deviceAddedSourceProvider) {
        this.deviceAddedSourceProvider = deviceAddedSourceProvider;
    }

    @Override
    public void injectMembers(DiscoveryPresenter instance) {
        injectDeviceAddedSource(instance, deviceAddedSourceProvider.get());
    }


    /**
     * Assigns the field directly; it is called from injection so the presenter can use the source
     * in onStart2.
     */
    public static void injectDeviceAddedSource(DiscoveryPresenter instance, WizardManager deviceAddedSource) {
        instance.deviceAddedSource = deviceAddedSource;
    }
}
