package com.prilenia.ui8.adddevice.discovery;

import com.prilenia.ui8.management.WizardManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DiscoveryPresenterInjector {

    /**
     * Assigns the field directly; it is called from injection so the presenter can use the source
     * in onViewResumed.
     */
    public static void injectDeviceAddedSource(DiscoveryPresenter instance, WizardManager deviceAddedSource) {
        instance.deviceAddedSource = deviceAddedSource;
    }
}
