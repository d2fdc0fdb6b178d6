/*
 * Tracks the network type through which the current controller is reached, switching to the new
 * controller's type stream whenever the controller changes.
 */
package com.prilenia.util.network;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.ControllerNetworkType;

import rx.Observable;

/**
 * How the current controller is reached (its network type).
 */
public class NetworkMonitor extends ObservableStatus<ControllerNetworkType> {

    @Override
    protected Observable<ControllerNetworkType> source() {
        // switchMap drops the previous controller's stream, so only the current controller's type
        // is reported.
        return Injection.provideNonNullController()
                .map(Controller::getControllerConnectionService)
                .switchMap(service -> service.getControllerNetworkTypeProvider().getControllerNetworkTypeObservable());
    }
}
