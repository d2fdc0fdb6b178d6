/*
 * Follows the panel connection status of the current controller. Each controller emitted by the
 * injection point replaces the previous status stream through switchMap, and getControllerStatus
 * returns the last value ObservableStatus stored.
 */
package com.prilenia.util.network;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.models.controller.ControllerStatus;

import rx.Observable;

/**
 * The connection status of the current controller's panel.
 */
public class ControllerStatusSource extends ObservableStatus<ControllerStatus> {

    @Override
    protected Observable<ControllerStatus> source() {
        return Injection.provideNonNullController()
                .map(Controller::getControllerConnectionService)
                .switchMap(ControllerConnectionService::panelConnectionStatus);
    }

    /**
     * Returns null until a first status arrives.
     */
    public ControllerStatus getControllerStatus() {
        return getValue();
    }
}
