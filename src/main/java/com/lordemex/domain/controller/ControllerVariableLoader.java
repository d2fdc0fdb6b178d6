/*
 * Reads one controller variable as a String through the connection service's variable request
 * path. Failures of the variable request and of the connection step are both turned into an empty
 * string, so they look the same as an empty variable. Errors from the controller lookup are not
 * caught here.
 */
package com.lordemex.domain.controller;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.http.controller.variable.UserDataVariableRequests;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class ControllerVariableLoader implements UseCase<String> {

    /**
     * serviceId and deviceNum may be null; they are passed on to getVariable as they are.
     */
    private final String variableName, deviceNum, serviceId;

    /**
     * The one-argument form leaves serviceId and deviceNum null.
     */
    public ControllerVariableLoader(String variableName){
        this(variableName, null, null);
    }

    public ControllerVariableLoader(String variableName, String serviceId, String deviceNum){
        this.variableName = variableName;
        this.serviceId = serviceId;
        this.deviceNum = deviceNum;
    }

    private Observable fetchVariable(UserDataVariableRequests userDataVariableRequests) {
        // This inner fallback covers a failed getVariable call; the outer one in requestVariable
        // covers failures of the variable connection itself.
        return userDataVariableRequests.getVariable(deviceNum, serviceId, variableName)
                .onErrorReturn(t -> "");
    }

    private Observable requestVariable(ControllerConnectionService variableConnection) {
        return variableConnection.executeVariableRequest(userDataVariableRequests -> ControllerVariableLoader.this.fetchVariable(userDataVariableRequests))
                .onErrorReturn(throwable -> "");
    }

    @Override
    public Observable<String> execute(){
        // The schedulers come after both fallbacks, so an empty string is delivered on the same
        // threads as a real value.
        return Injection
                .provideNonNullController()
                .map(Controller::getControllerConnectionService)
                .flatMap(connectionService -> requestVariable(connectionService))
                .compose(RxUtils.applySchedulers());
    }

}
