package com.prilenia.cameras.fragments;

import com.lordemex.domain.repositories.base.UnitRepository;

import e.a_2;

/**
 * Injects a UnitRepository into CameraRecordsFragment.unitRepository. This must happen before
 * refreshRecords runs on new firmware, and onCreate does it before any view exists.
 */
public final class CameraRecordsFragment_MembersInjector implements a_2<CameraRecordsFragment> {
    private final h.a.a_2<UnitRepository> unitRepositoryProvider;

    public CameraRecordsFragment_MembersInjector(h.a.a_2<UnitRepository> provider) {
        this.unitRepositoryProvider = provider;
    }

    public static a_2<CameraRecordsFragment> create(h.a.a_2<UnitRepository> provider) {
        return new CameraRecordsFragment_MembersInjector(provider);
    }

    public void injectMembers(CameraRecordsFragment instance) {
        injectUnitRepository(instance, this.unitRepositoryProvider.get());
    }

    public static void injectUnitRepository(CameraRecordsFragment instance, UnitRepository unitRepository) {
        instance.unitRepository = unitRepository;
    }
}
