package com.prilenia.devices.views;

import com.prilenia.ui8.modules.hub.controller.requests.repositories.HubRepository;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.repositories.base.SceneRepository;
import com.lordemex.domain.repositories.base.UnitRepository;

import dagger.MembersInjector;

public final class PluginDetailsItemInjector implements MembersInjector<PluginDetailsItem> {

    /**
     * Each of these methods sets a single field on the item directly and can be called in any
     * order.
     */
    public static void injectDeviceRepository(PluginDetailsItem instance, DeviceRepository deviceRepository) {
        instance.deviceRepository = deviceRepository;
    }

    /**
     * The SceneRepository here goes into the field named pluginRepository.
     */
    public static void injectPluginRepository(PluginDetailsItem instance, SceneRepository pluginRepository) {
        instance.pluginRepository = pluginRepository;
    }

    /**
     * The HubRepository here goes into the field named pluginDetailsModel.
     */
    public static void injectPluginDetailsModel(PluginDetailsItem instance, HubRepository pluginDetailsModel) {
        instance.pluginDetailsModel = pluginDetailsModel;
    }

    public static void injectUnitRepository(PluginDetailsItem instance, UnitRepository unitRepository) {
        instance.unitRepository = unitRepository;
    }
}
