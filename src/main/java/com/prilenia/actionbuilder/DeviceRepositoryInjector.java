package com.prilenia.actionbuilder;

import com.lordemex.domain.repositories.base.DeviceRepository;

// region Helper class that injects variables

/**
 * DeviceRepositoryInjector class sets the injected
 * dependencies of a DeviceSectionBuilder.
 */
public final class DeviceRepositoryInjector {


    // region Members Injector

    /**
     * Injects the device repository into the builder.
     */
    public static void injectDeviceRepository(DeviceSectionBuilder deviceSectionBuilder,
                                                         DeviceRepository deviceRepository) {
        // Sets the package-visible field directly; call this before the builder loads sections.
        deviceSectionBuilder.deviceRepository = deviceRepository;
    }

    // endregion
}

// endregion
