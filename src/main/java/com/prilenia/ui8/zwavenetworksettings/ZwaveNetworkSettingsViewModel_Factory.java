/*
 * Builds the network settings view model for dependency injection. The constructor keeps three
 * providers, and get resolves each of them on every call and passes the results to newInstance, so
 * each get yields a new view model. create and newInstance are static entry points for callers
 * that hold either providers or already-resolved dependencies.
 */
package com.prilenia.ui8.zwavenetworksettings;

import android.app.Application;

import com.prilenia.ui8.hub.data.repository.device.DeviceRepository;
import com.prilenia.ui8.management.WizardManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZwaveNetworkSettingsViewModel_Factory implements Factory<ZwaveNetworkSettingsViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<DeviceRepository> deviceRepositoryProvider;
    private final Provider<WizardManager> settingsRepositoryProvider;

    public ZwaveNetworkSettingsViewModel_Factory(Provider<WizardManager> settingsRepositoryProvider, Provider<DeviceRepository> deviceRepositoryProvider, Provider<Application> applicationProvider) {
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.deviceRepositoryProvider = deviceRepositoryProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ZwaveNetworkSettingsViewModel get() {
        // Arguments go in the order newInstance declares them, with the Application last, which is
        // not the order the fields are declared in.
        return newInstance(this.settingsRepositoryProvider.get(), this.deviceRepositoryProvider.get(), this.applicationProvider.get());
    }

    public static ZwaveNetworkSettingsViewModel_Factory create(Provider<WizardManager> settingsRepositoryProvider, Provider<DeviceRepository> deviceRepositoryProvider, Provider<Application> applicationProvider) {
        return new ZwaveNetworkSettingsViewModel_Factory(settingsRepositoryProvider, deviceRepositoryProvider, applicationProvider);
    }

    /**
     * Calls the constructor directly with already-resolved dependencies, without touching any
     * provider.
     */
    public static ZwaveNetworkSettingsViewModel newInstance(WizardManager wizardInteractor, DeviceRepository deviceNmaRepository, Application application) {
        return new ZwaveNetworkSettingsViewModel(wizardInteractor, deviceNmaRepository, application);
    }
}
