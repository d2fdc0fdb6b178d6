/*
 * Writes one controller variable through the connection service's variable request path, with
 * RxUtils schedulers applied. There is no error fallback, so any failure in the controller lookup,
 * the connection or the request reaches the subscriber.
 */
package com.lordemex.domain.controller;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.http.controller.variable.UserDataVariableRequests;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class ControllerVariableSetter implements UseCase<Void> {

    private final String variableName, value, serviceId, deviceNum;

    /**
     * The two-argument form passes null serviceId and deviceNum to setVariable.
     */
    public ControllerVariableSetter(String variableName, String value){
        this(variableName, value, null, null);
    }

    /**
     * The constructor takes variableName, value, serviceId, deviceNum, while setVariable receives
     * deviceNum, serviceId, variableName, value. Keep this mapping when adding overloads.
     */
    public ControllerVariableSetter(String variableName, String value, String serviceId, String deviceNum){
        this.variableName = variableName;
        this.value = value;
        this.serviceId = serviceId;
        this.deviceNum = deviceNum;
    }

    private Observable setVariable(UserDataVariableRequests userDataVariableRequests) {
        return userDataVariableRequests.setVariable(deviceNum, serviceId, variableName, value);
    }

    private Observable sendVariableRequest(ControllerConnectionService variableConnection) {
        // The variable request is built only when the connection service runs it, and that happens
        // after subscription.
        return variableConnection.executeVariableRequest(userDataVariableRequests ->
                ControllerVariableSetter.this.setVariable(userDataVariableRequests));
    }

    @Override
    public Observable<Void> execute(){
        return Injection
                .provideNonNullController()
                .map(Controller::getControllerConnectionService)
                .flatMap(connectionService -> sendVariableRequest(connectionService))
                .compose(RxUtils.applySchedulers());
    }

}
