package com.prilenia.techsupport;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.lordemex.domain.repositories.base.UnitRepository;

import dagger.MembersInjector;

/**
 * Sets the injected fields directly, so they must stay non-private and in the same package.
 */
public final class TechSupportPresenterInjector implements MembersInjector<TechSupportPresenter> {
    public static void injectEventBus(TechSupportPresenter instance, BroadcastManager eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectUnitRepository(TechSupportPresenter instance, UnitRepository unitRepository) {
        instance.unitRepository = unitRepository;
    }
}
