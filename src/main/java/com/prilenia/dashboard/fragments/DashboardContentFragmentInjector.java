/*
 * Assigns dependencies straight into fields of a DashboardContentFragment, with one static setter
 * per dependency. No call order is imposed, and each call overwrites its field with the value as
 * passed, null included. The target fields must therefore be visible within this package.
 */
package com.prilenia.dashboard.fragments;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.repositories.base.SceneRepository;
import com.lordemex.domain.repositories.base.UnitRepository;

public final class DashboardContentFragmentInjector {
    public static void injectEventBus(DashboardContentFragment instance, BroadcastManager eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectDeviceRepository(DashboardContentFragment instance, DeviceRepository deviceRepository) {
        instance.deviceRepository = deviceRepository;
    }

    public static void injectSceneRepository(DashboardContentFragment instance, SceneRepository sceneRepository) {
        instance.sceneRepository = sceneRepository;
    }

    public static void injectUnitRepository(DashboardContentFragment instance, UnitRepository unitRepository) {
        instance.unitRepository = unitRepository;
    }
}
