/*
 * Fills the presenter's two injected fields from providers as a dagger MembersInjector.
 * injectMembers asks each provider for a value on every call and assigns the fields directly,
 * which works because the fields are package-visible and this class shares their package.
 */
package com.prilenia.techsupport;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.lordemex.domain.repositories.base.UnitRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TechSupportPresenterInjector implements MembersInjector<TechSupportPresenter> {
    private final Provider<BroadcastManager> eventBusProvider;
    private final Provider<UnitRepository> unitRepositoryProvider;

    public TechSupportPresenterInjector(Provider<BroadcastManager> eventBusProvider, Provider<UnitRepository> unitRepositoryProvider) {
        this.eventBusProvider = eventBusProvider;
        this.unitRepositoryProvider = unitRepositoryProvider;
    }

    @Override
    public void injectMembers(TechSupportPresenter instance) {
        // The event bus is assigned before the repository; neither assignment depends on the
        // other.
        injectEventBus(instance, eventBusProvider.get());
        injectUnitRepository(instance, unitRepositoryProvider.get());
    }

    public static void injectEventBus(TechSupportPresenter instance, BroadcastManager eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectUnitRepository(TechSupportPresenter instance, UnitRepository unitRepository) {
        instance.unitRepository = unitRepository;
    }
}
