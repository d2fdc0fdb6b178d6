/*
 * Turns the stream of current controllers into a stream of their panel connection statuses,
 * following whichever controller is current.
 */
package com.lordemex.domain.connection;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.models.controller.ControllerStatus;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

/**
 * Emits the panel connection status of the current controller, then every change of it.
 */
public class ControllerStatusSource implements UseCase<ControllerStatus> {
    @Override
    public Observable<ControllerStatus> execute() {
        // switchMap drops the subscription to the previous controller's status stream when a new
        // controller arrives, so statuses from a replaced controller stop reaching subscribers.
        return Injection.provideNonNullController()
                .map(Controller::getControllerConnectionService)
                .switchMap(ControllerConnectionService::panelConnectionStatus);
    }
}
