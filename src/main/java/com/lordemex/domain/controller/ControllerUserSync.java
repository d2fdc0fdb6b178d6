/*
 * Asks the current controller to sync its users by passing ControllerRequests.syncUsers to the
 * connection service, with RxUtils schedulers applied.
 */
package com.lordemex.domain.controller;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class ControllerUserSync implements UseCase<Void> {

    @Override
    public Observable<Void> execute() {

        // The connection service is read from the controller when the chain runs, which is at
        // subscription rather than at execute.
        return Injection.provideNonNullController()
                .flatMap(controller -> {
                    ControllerConnectionService controllerConnectionService = controller.getControllerConnectionService();
                    return controllerConnectionService.executeControllerRequest(ControllerRequests::syncUsers);
                })
                .compose(RxUtils.applySchedulers());
    }
}
