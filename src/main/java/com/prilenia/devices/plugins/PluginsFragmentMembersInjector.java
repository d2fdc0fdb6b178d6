/*
 * Fills three fields of a DevicePluginsPresenter: a device repository from the ui8 hub package, a
 * domain DeviceRepository and a BroadcastManager. injectMembers asks each provider for a value, in
 * that order, and hands it to the matching static method, which only assigns the field.
 */
package com.prilenia.devices.plugins;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.lordemex.domain.repositories.base.DeviceRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PluginsFragmentMembersInjector implements MembersInjector<DevicePluginsPresenter> {
    /**
     * Written fully qualified because its simple name clashes with the imported domain
     * DeviceRepository; the two are different types.
     */
    private final Provider<com.prilenia.ui8.hub.data.repository.device.DeviceRepository> deviceNmaRepositoryProvider;
    private final Provider<DeviceRepository> deviceRepositoryProvider;
    private final Provider<BroadcastManager> broadcastAppProvider;

    public PluginsFragmentMembersInjector(Provider<com.prilenia.ui8.hub.data.repository.device.DeviceRepository> deviceNmaRepositoryProvider, Provider<DeviceRepository> deviceRepositoryProvider, Provider<BroadcastManager> broadcastAppProvider) {
        this.deviceNmaRepositoryProvider = deviceNmaRepositoryProvider;
        this.deviceRepositoryProvider = deviceRepositoryProvider;
        this.broadcastAppProvider = broadcastAppProvider;
    }

    /**
     * Each call asks the providers again, so injecting the same presenter twice may replace its
     * fields with other instances.
     */
    @Override
    public void injectMembers(DevicePluginsPresenter instance) {
        injectPresenter(instance, deviceNmaRepositoryProvider.get());
        injectRepository(instance, deviceRepositoryProvider.get());
        injectInteractor(instance, broadcastAppProvider.get());
    }

    public static void injectPresenter(DevicePluginsPresenter instance, com.prilenia.ui8.hub.data.repository.device.DeviceRepository deviceNmaRepository) {
        instance.deviceNmaRepository = deviceNmaRepository;
    }

    public static void injectRepository(DevicePluginsPresenter presenter, DeviceRepository deviceRepository) {
        presenter.deviceRepository = deviceRepository;
    }

    public static void injectInteractor(DevicePluginsPresenter presenter, BroadcastManager broadcastApp) {
        presenter.broadcastApp = broadcastApp;
    }
}
