/*
 * Static entry point that builds a ControllerManager through AppUseCaseModule and passes it
 * through Preconditions.checkNotNullFromProvides, which throws NullPointerException on null.
 */
package com.prilenia.ui8.dagger.modules;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.prilenia.ui8.management.ControllerManager;
import com.lordemex.data.controller.repository.ControllersRepository;
import com.lordemex.domain.repositories.base.UnitRepository;

/**
 * Has no fields and no get(), so the caller must pass the module and both repositories itself.
 */
public final class ControllerUseCaseFactory
{
    public static ControllerManager provideControllerUseCase(AppUseCaseModule appUseCaseModule, UnitRepository unitRepository, ControllersRepository controllersRepository) {
        return checkNotNullFromProvides(appUseCaseModule.provideControllerUseCase(unitRepository, controllersRepository));
    }
}
