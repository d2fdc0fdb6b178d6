/*
 * Loads the timezone list for one device key by running getControllerTimezones through the current
 * controller's connection service. The request waits until the returned Observable is subscribed.
 */
package com.lordemex.domain.controller;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.data.service.mios.models.configuration.ControllerTimezone;
import com.lordemex.domain.usecase.UseCase;

import java.util.List;

import rx.Observable;

public class ControllerTimezonesLoader implements UseCase<List<ControllerTimezone>> {

    /**
     * Set once in the constructor and passed to the request exactly as given.
     */
    private String deviceKey;

    public ControllerTimezonesLoader(String deviceKey){
        this.deviceKey = deviceKey;
    }

    private Observable fetchTimezones(ControllerRequests controllerRequests){
        return controllerRequests.getControllerTimezones(deviceKey);

    }

    /**
     * Wraps the timezone request in executeControllerRequest, so the connection service decides
     * how and where the request runs.
     */
    private Observable requestTimezones(final ControllerConnectionService connectionService) {
        return connectionService.executeControllerRequest(controllerRequests -> ControllerTimezonesLoader.this.fetchTimezones(controllerRequests));
    }

    @Override
    public Observable<List<ControllerTimezone>> execute() {

        // No RxUtils schedulers are applied here, so the result arrives on whatever threads the
        // connection service and request use.
        return Injection.provideNonNullController()
                .map(Controller::getControllerConnectionService)
                .flatMap(connectionService -> requestTimezones(connectionService));
    }
}
