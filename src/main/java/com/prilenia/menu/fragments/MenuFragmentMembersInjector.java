/*
 * Writes a UnitRepository into a MenuFragment's package-private field, which observeUnitChanges
 * reads once onCreate finishes.
 */
package com.prilenia.menu.fragments;

import com.lordemex.domain.repositories.base.UnitRepository;

import dagger.MembersInjector;

public final class MenuFragmentMembersInjector {
	public static void injectUnitRepository(MenuFragment fragment, UnitRepository unitRepository) {
		fragment.unitRepository = unitRepository;
	}
}
