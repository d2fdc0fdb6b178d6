package com.lordemex.domain.controller;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.data.service.mios.models.controller.ControllerConnectionType;
import com.lordemex.domain.usecase.UseCase;

import l.e_2;

/**
 * Reports whether the current controller is reached directly on the local network or through
 * relay.
 */
public final class ControllerConnectionTypeFetcher implements UseCase<ControllerConnectionType> {
    private static final e_2 isLocalConnection(ControllerConnectionService controllerConnectionService) {
        return controllerConnectionService == null ? null : controllerConnectionService.executeControllerRequest(ControllerConnectionTypeFetcher::checkControllerLocalIp);
    }

    private static final e_2 checkControllerLocalIp(ControllerRequests controllerRequests) {
        // A missing request object or a null result counts as not local, so the flow still emits a
        // value.
        e_2 isLocall = controllerRequests == null ? null : controllerRequests.isControllerLocalIP();
        if (isLocall == null) {
            isLocall = e_2.T(false);
        }
        return isLocall;
    }

    private static final e_2 toConnectionType(boolean isLocal) {
        if (isLocal) {
            return e_2.T(ControllerConnectionType.LOCAL);
        } else {
            return e_2.T(ControllerConnectionType.RELAY);
        }
    }

    @Override
    public e_2<ControllerConnectionType> execute() {
        // Maps the local check to LOCAL when true and RELAY when false; a null connection service
        // yields a null flow from isLocalConnection.
        e_2<ControllerConnectionType> flow = Injection.provideNonNullController()
                .W(Controller::getControllerConnectionService)
                .H(ControllerConnectionTypeFetcher::isLocalConnection)
                .H(isLocal -> toConnectionType((boolean) isLocal));
        return flow;
    }
}
