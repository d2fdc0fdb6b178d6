/*
 * Builds two use cases from repositories supplied by the dependency graph: DisconnectUnitUseCase
 * from the schedulers and unit repository, and ControllerManager from the unit and controllers
 * repositories. The module has no fields, so each call returns a new object built only from its
 * arguments. UnitUseCaseFactory and ControllerUseCaseFactory call these methods and null-check
 * what they return.
 */
package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.management.ControllerManager;
import com.prilenia.ui8.management.DisconnectUnitUseCase;
import com.lordemex.data.controller.repository.ControllersRepository;
import com.lordemex.domain.repositories.base.UnitRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import kotlin.jvm.internal.Intrinsics;

public final class AppUseCaseModule {

    public final DisconnectUnitUseCase provideUnitUseCase(AppRxSchedulers rxSchedulers, UnitRepository unitRepository){
        Intrinsics.checkNotNullParameter(rxSchedulers, "rxSchedulers");
        Intrinsics.checkNotNullParameter(unitRepository, "unitRepository");
        return new DisconnectUnitUseCase(rxSchedulers, unitRepository);
    }

    public final ControllerManager provideControllerUseCase(UnitRepository unitRepository, ControllersRepository controllersRepository){
        Intrinsics.checkNotNullParameter(unitRepository, "unitRepository");
        Intrinsics.checkNotNullParameter(controllersRepository, "controllersRepository");
        return new ControllerManager(unitRepository, controllersRepository);
    }
}
