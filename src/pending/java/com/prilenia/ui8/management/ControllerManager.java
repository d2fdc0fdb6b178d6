package com.prilenia.ui8.management;

import com.prilenia.ui8.core.domain.management.base.BaseInteractor;
import com.lordemex.data.controller.repository.ControllersRepository;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.domain.repositories.base.UnitRepository;

import g.a.b_2;
import g.a.p;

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

    public b_2 connectUnit(String routerMAC, Controller.Details controller, boolean hasInternet) {
        // A null router MAC is stored as an empty string, so the repository never receives null;
        // the controller details are passed through unchecked.
        return unitRepository.saveUnitDetails(routerMAC != null ? routerMAC : "", controller, hasInternet);
    }

    public b_2 disconnectUnit() {
        return unitRepository.disconnect();
    }

    public p<List<Controller.Simple>> getControllers() {
        return controllersRepository.getControllers();
    }

    /**
     * The unit is removed first, keyed by the controller's pKDevice, then the controller entry,
     * with that call's result reduced to completion only.
     */
    public b_2 removeController(Controller.Simple controller) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        String pKDevice = controller.pKDevice;
        // A null pKDevice fails here before either repository is touched.
        Intrinsics.checkNotNullExpressionValue(pKDevice, "controller.pKDevice");
        b_2 result = unitRepository.removeUnit(pKDevice).b(controllersRepository.removeController(controller).A());
        Intrinsics.checkNotNullExpressionValue(result, "unitRepository.removeUni…troller).ignoreElement())");
        return result;
    }

}
