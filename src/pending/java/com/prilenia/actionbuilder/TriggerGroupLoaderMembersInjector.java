package com.prilenia.actionbuilder;

import com.lordemex.domain.repositories.base.DeviceRepository;

import e.a_2;

/**
 * Sets the repository field directly, which needs package access to the field.
 */
public final class TriggerGroupLoaderMembersInjector implements a_2<TriggerGroupLoader> {
    public static void injectRepository(TriggerGroupLoader loader, DeviceRepository repository) {
        loader.repository = repository;
    }
}
