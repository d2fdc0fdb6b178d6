/*
 * Checks one controller's status using its Simple record's pKDevice. It builds a controller
 * service and a connection from the last account's configuration, then runs a status request
 * through them. Any error in the request chain becomes false, so callers only ever see a Boolean.
 */
package com.lordemex.domain.controller;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerService;
import com.lordemex.data.service.mios.http.controller.ControllerCompleteHandler;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.data.service.mios.models.configuration.Configuration;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class ControllerStatusLoader implements UseCase<Boolean> {

    /**
     * Supplies the device key for the service, the connection and the status request, and is also
     * handed to the complete handler.
     */
    private final Controller.Simple simple;

    public ControllerStatusLoader(Controller.Simple simple) {
        this.simple = simple;
    }

    private Observable fetchControllerStatus(ControllerRequests controllerRequests) {
        return controllerRequests.getControllerStatus(simple.pKDevice);
    }

    @Override
    public Observable<Boolean> execute() {
        Account account = Injection.provideAccounts().getLastAccount();

        // This assumes a last account exists: with none, this line throws before any Observable is
        // returned, and onErrorReturn does not catch it.
        Configuration configuration = account.getConfiguration();

        ControllerService controllerService = Injection.provideServicesFactory().buildControllerService(configuration, simple.pKDevice);

        // The handler is built from the same service and Simple record, and is then passed in when
        // the connection service is provided.
        ControllerCompleteHandler handler = new ControllerCompleteHandler(controllerService, simple);

        // If the status value cannot be cast by BooleanPassThrough, the cast fails inside map,
        // reaches onErrorReturn, and also gives false.
        return Injection.provideControllerConnectionService(simple.pKDevice, configuration, handler)
                .executeControllerRequest(controllerRequests-> this.fetchControllerStatus(controllerRequests))
                .map(BooleanPassThrough.instance)
                .onErrorReturn(error -> Boolean.FALSE);

    }

    /**
     * Returns its argument unchanged; BooleanPassThrough calls it for each status value.
     */
    static Boolean passThrough(Boolean status) {
        return status;
    }
}
