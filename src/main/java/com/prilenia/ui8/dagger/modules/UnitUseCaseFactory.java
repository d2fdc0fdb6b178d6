/*
 * Static helper that builds a DisconnectUnitUseCase through AppUseCaseModule.provideUnitUseCase
 * and throws NullPointerException if the module returns null.
 */
package com.prilenia.ui8.dagger.modules;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.prilenia.ui8.management.DisconnectUnitUseCase;
import com.lordemex.domain.repositories.base.UnitRepository;
import com.lordemex.domain.util.AppRxSchedulers;

/**
 * Has no instance state and no get(); callers supply the module and both inputs directly.
 */
public final class UnitUseCaseFactory
{
    public static DisconnectUnitUseCase provideUnitUseCase(AppUseCaseModule appUseCaseModule, AppRxSchedulers rxSchedulers, UnitRepository unitRepository) {
        return checkNotNullFromProvides(appUseCaseModule.provideUnitUseCase(rxSchedulers, unitRepository));
    }
}
