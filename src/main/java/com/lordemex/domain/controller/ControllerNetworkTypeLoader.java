package com.lordemex.domain.controller;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.ControllerNetworkType;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import l.e_2;

public class ControllerNetworkTypeLoader implements UseCase<ControllerNetworkType> {

    @Override
    public e_2<ControllerNetworkType> execute() {
        Controller controller = Injection.provideController();
        if (controller == null) {
            return e_2.B(new RuntimeException("Controller is null"));
        } else {
            if(controller.isOnNewFirmware()) {
                return e_2.T(ControllerNetworkType.DEFAULT);
            } else {
                return e_2.T(controller.getControllerConnectionService())
                        .H(connectionService -> connectionService == null
                                ? e_2.T(null)
                                : connectionService.getControllerNetworkTypeProvider().getControllerNetworkTypeObservable())
                        .e(RxUtils.applySchedulers());
            }

        }
    }

}
