package com.prilenia.menu.fragments;

import com.lordemex.domain.repositories.base.UnitRepository;

import e.a_2;

/**
 * Sets the field directly, so unitRepository must stay package-visible.
 */
public final class MenuFragmentMembersInjector implements a_2<MenuFragment> {
	public static void injectUnitRepository(MenuFragment fragment, UnitRepository unitRepository) {
		fragment.unitRepository = unitRepository;
	}
}
