/*
 * A Dagger MembersInjector that fills four repository fields of PluginDetailsItem, each from its
 * own Provider. The provider names do not follow their types: deviceRepositoryProvider supplies a
 * SceneRepository, pluginRepositoryProvider a DeviceRepository, and pluginDetailsModelProvider an
 * EzloHubRepository. Each injectMembers call takes one get() from every provider, and the static
 * methods let callers set a single field without a Provider.
 */
package com.prilenia.devices.views;

import com.prilenia.ui8.controller.requests.EzloHubRepository;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.repositories.base.SceneRepository;
import com.lordemex.domain.repositories.base.UnitRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PluginDetailsItemInjector implements MembersInjector<PluginDetailsItem> {
    /**
     * Supplies a SceneRepository, not a DeviceRepository.
     */
    private final Provider<SceneRepository> deviceRepositoryProvider;
    /**
     * Supplies the DeviceRepository.
     */
    private final Provider<DeviceRepository> pluginRepositoryProvider;
    /**
     * Supplies the EzloHubRepository that ends up in gatewayRepository.
     */
    private final Provider<EzloHubRepository> pluginDetailsModelProvider;
    private final Provider<UnitRepository> unitRepositoryProvider;

    public PluginDetailsItemInjector(Provider<SceneRepository> deviceRepositoryProvider, Provider<DeviceRepository> pluginRepositoryProvider, Provider<EzloHubRepository> pluginDetailsModelProvider, Provider<UnitRepository> unitRepositoryProvider) {
        this.deviceRepositoryProvider = deviceRepositoryProvider;
        this.pluginRepositoryProvider = pluginRepositoryProvider;
        this.pluginDetailsModelProvider = pluginDetailsModelProvider;
        this.unitRepositoryProvider = unitRepositoryProvider;
    }

    @Override
    public void injectMembers(PluginDetailsItem instance) {
        // Each provider is asked once, in this fixed order, so a scoped or unscoped provider
        // decides whether instances are shared.
        injectDeviceRepository(instance, deviceRepositoryProvider.get());
        injectPluginRepository(instance, pluginRepositoryProvider.get());
        injectPluginDetailsModel(instance, pluginDetailsModelProvider.get());
        injectUnitRepository(instance, unitRepositoryProvider.get());
    }

    /**
     * The SceneRepository is stored in the field named deviceRepository.
     */
    public static void injectDeviceRepository(PluginDetailsItem instance, SceneRepository deviceRepository) {
        instance.deviceRepository = deviceRepository;
    }

    /**
     * The DeviceRepository here goes into the field named pluginRepository.
     */
    public static void injectPluginRepository(PluginDetailsItem instance, DeviceRepository pluginRepository) {
        instance.pluginRepository = pluginRepository;
    }

    /**
     * The EzloHubRepository here goes into the field named gatewayRepository.
     */
    public static void injectPluginDetailsModel(PluginDetailsItem instance, EzloHubRepository pluginDetailsModel) {
        instance.gatewayRepository = pluginDetailsModel;
    }

    public static void injectUnitRepository(PluginDetailsItem instance, UnitRepository unitRepository) {
        instance.unitRepository = unitRepository;
    }
}
