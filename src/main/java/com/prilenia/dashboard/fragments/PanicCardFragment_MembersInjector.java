/*
 * Sets the injected UnitRepository directly on PanicCardFragment's unitRepository field, which
 * must be visible within this package for this to compile.
 */
package com.prilenia.dashboard.fragments;

import com.lordemex.domain.repositories.base.UnitRepository;

import dagger.MembersInjector;

public final class PanicCardFragment_MembersInjector {
    public static void injectUnitRepository(PanicCardFragment instance, UnitRepository unitRepository) {
        instance.unitRepository = unitRepository;
    }
}
