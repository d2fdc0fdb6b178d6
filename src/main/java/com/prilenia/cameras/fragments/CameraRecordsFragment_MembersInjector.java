/*
 * Sets the unitRepository field of a CameraRecordsFragment from a Provider of UnitRepository.
 * injectMembers takes one instance from the provider each time it runs and passes it to the static
 * injectUnitRepository, which assigns the package-visible field. The fragment reads that field in
 * refreshRecords, so this assignment has to happen first.
 */
package com.prilenia.cameras.fragments;

import com.lordemex.domain.repositories.base.UnitRepository;

import dagger.MembersInjector;

public final class CameraRecordsFragment_MembersInjector implements MembersInjector<CameraRecordsFragment> {
    private final javax.inject.Provider<UnitRepository> unitRepositoryProvider;

    public CameraRecordsFragment_MembersInjector(javax.inject.Provider<UnitRepository> provider) {
        this.unitRepositoryProvider = provider;
    }

    public static MembersInjector<CameraRecordsFragment> create(javax.inject.Provider<UnitRepository> provider) {
        return new CameraRecordsFragment_MembersInjector(provider);
    }

    public void injectMembers(CameraRecordsFragment instance) {
        injectUnitRepository(instance, this.unitRepositoryProvider.get());
    }

    public static void injectUnitRepository(CameraRecordsFragment instance, UnitRepository unitRepository) {
        instance.unitRepository = unitRepository;
    }
}
