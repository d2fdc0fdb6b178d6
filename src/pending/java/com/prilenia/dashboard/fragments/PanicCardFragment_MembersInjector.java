package com.prilenia.dashboard.fragments;

import com.lordemex.domain.repositories.base.UnitRepository;

import e.a_2;

/**
 * Sets the repository field directly, which is why that field is not private.
 */
public final class PanicCardFragment_MembersInjector implements a_2<PanicCardFragment> {
    public static void injectUnitRepository(PanicCardFragment instance, UnitRepository unitRepository) {
        instance.unitRepository = unitRepository;
    }
}
