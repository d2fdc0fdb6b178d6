package com.prilenia.devices.views;

import com.prilenia.ui8.controller.requests.EzloHubRepository;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.repositories.base.SceneRepository;
import com.lordemex.domain.repositories.base.UnitRepository;

import dagger.MembersInjector;

public final class PluginDetailsItemInjector implements MembersInjector<PluginDetailsItem> {

    /**
     * Each of these methods sets a single field on the item directly and can be called in any
     * order.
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
