/*
 * Writes TriggerGroupLoader's package-private repository field directly, which a class in the same
 * package can do.
 */
package com.prilenia.actionbuilder;

import com.lordemex.domain.repositories.base.DeviceRepository;

import dagger.MembersInjector;

public final class TriggerGroupLoaderMembersInjector {
    public static void injectRepository(TriggerGroupLoader loader, DeviceRepository repository) {
        loader.repository = repository;
    }
}
