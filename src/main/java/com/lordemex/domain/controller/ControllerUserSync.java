package com.lordemex.domain.controller;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import l.e_2;

public class ControllerUserSync implements UseCase<Void> {

    @Override
    public e_2<Void> execute() {

        // Asks the current controller to sync its users. The stream errors if there is no
        // controller.
        return Injection.provideNonNullController()
                .H(controller -> {
                    ControllerConnectionService controllerConnectionService = controller.getControllerConnectionService();
                    return controllerConnectionService.executeControllerRequest(ControllerRequests::syncUsers);
                })
                .e(RxUtils.applySchedulers());
    }
}
