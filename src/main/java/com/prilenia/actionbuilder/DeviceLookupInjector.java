/*
 * Writes the given DeviceRepository into a DeviceLookup's package-private repository field.
 */
package com.prilenia.actionbuilder;

import com.lordemex.domain.repositories.base.DeviceRepository;

public final class DeviceLookupInjector {
    public static void injectRepository(DeviceLookup instance, DeviceRepository repository) {
        instance.repository = repository;
    }
}
