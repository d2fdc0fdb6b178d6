/*
 * Reports whether the current controller is reached over the local network or through a relay.
 * execute takes the controller stream from provideNonNullController and maps each controller to
 * its connection service. It runs a local-IP check through that service, then turns the boolean
 * result into LOCAL or RELAY.
 */
package com.lordemex.domain.controller;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.data.service.mios.models.controller.ControllerConnectionType;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public final class ControllerConnectionTypeFetcher implements UseCase<ControllerConnectionType> {
    private static final Observable isLocalConnection(ControllerConnectionService controllerConnectionService) {
        return controllerConnectionService == null ? null : controllerConnectionService.executeControllerRequest(ControllerConnectionTypeFetcher::checkControllerLocalIp);
    }

    private static final Observable checkControllerLocalIp(ControllerRequests controllerRequests) {
        Observable isLocall = controllerRequests == null ? null : controllerRequests.isControllerLocalIP();
        // A missing requests object or a null check result falls back to false, which later maps
        // to RELAY.
        if (isLocall == null) {
            isLocall = Observable.just(false);
        }
        return isLocall;
    }

    private static final Observable toConnectionType(boolean isLocal) {
        if (isLocal) {
            return Observable.just(ControllerConnectionType.LOCAL);
        } else {
            return Observable.just(ControllerConnectionType.RELAY);
        }
    }

    @Override
    public Observable<ControllerConnectionType> execute() {
        // The helpers return raw Observables, so the emitted value has to be cast to boolean; true
        // gives LOCAL and false gives RELAY.
        Observable<ControllerConnectionType> flow = Injection.provideNonNullController()
                .map(Controller::getControllerConnectionService)
                .flatMap(ControllerConnectionTypeFetcher::isLocalConnection)
                .flatMap(isLocal -> toConnectionType((boolean) isLocal));
        return flow;
    }
}
