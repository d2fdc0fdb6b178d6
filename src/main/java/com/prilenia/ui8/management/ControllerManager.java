/*
 * Routes controller and unit operations to two repositories. Connecting and disconnecting a unit
 * go to the unit repository, listing goes to the controllers repository, and removal touches both
 * in sequence. No state is held beyond the two repositories, and every method returns the
 * repository's Rx type without adding schedulers.
 */
package com.prilenia.ui8.management;

import com.prilenia.ui8.core.domain.management.base.BaseInteractor;
import com.lordemex.data.controller.repository.ControllersRepository;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.domain.repositories.base.UnitRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ControllerManager extends BaseInteractor {

    private final UnitRepository unitRepository;

    private final ControllersRepository controllersRepository;

    public ControllerManager(UnitRepository unitRepository, ControllersRepository controllersRepository) {
        Intrinsics.checkNotNullParameter(unitRepository, "unitRepository");
        Intrinsics.checkNotNullParameter(controllersRepository, "controllersRepository");
        this.unitRepository = unitRepository;
        this.controllersRepository = controllersRepository;
    }

    public Completable connectUnit(String routerMAC, Controller.Details controller, boolean hasInternet) {
        // A null router MAC is replaced with an empty string, so the repository always receives a
        // non-null value.
        return unitRepository.saveUnitDetails(routerMAC != null ? routerMAC : "", controller, hasInternet);
    }

    public Completable disconnectUnit() {
        return unitRepository.disconnect();
    }

    public Observable<List<Controller.Simple>> getControllers() {
        return controllersRepository.getControllers();
    }

    public Completable removeController(Controller.Simple controller) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        String pKDevice = controller.pKDevice;
        Intrinsics.checkNotNullExpressionValue(pKDevice, "controller.pKDevice");
        // andThen subscribes the controller removal only after removeUnit completes, so an error
        // from removeUnit skips it. The controllers repository method itself is called now, while
        // the chain is built. ignoreElement drops its value so both steps fit one Completable.
        Completable result = unitRepository.removeUnit(pKDevice).andThen(controllersRepository.removeController(controller).ignoreElement());
        Intrinsics.checkNotNullExpressionValue(result, "unitRepository.removeUni…troller).ignoreElement())");
        return result;
    }

}
