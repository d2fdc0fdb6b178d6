/*
 * Use case that sends a single mode value to the controller through setModeVariables. execute
 * resolves the injected controller, takes its connection service and runs the variable request
 * with the schedulers from RxUtils. Unlike HouseModeLoader, errors are not turned into values and
 * reach the subscriber.
 */
package com.prilenia.loader;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.http.controller.variable.UserDataVariableRequests;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class SetModeVariablesCall implements UseCase<Void> {

    /**
     * Fixed at construction and sent as is; one instance always writes the same value.
     */
    private final String modeValue;

    public SetModeVariablesCall(String modeValue) {
        this.modeValue = modeValue;
    }

    private Observable buildSetModeRequest(UserDataVariableRequests requests) {
        return requests.setModeVariables(modeValue);
    }

    private Observable executeSetModeRequest(ControllerConnectionService connectionService) {
        // The method reference lets the connection service supply the UserDataVariableRequests the
        // request is built from.
        return connectionService.executeVariableRequest(this::buildSetModeRequest);
    }

    @Override
    public Observable<Void> execute() {
        return Injection.provideNonNullController()
                .map(Controller::getControllerConnectionService)
                .flatMap(this::executeSetModeRequest)
                .compose(RxUtils.applySchedulers());
    }
}
