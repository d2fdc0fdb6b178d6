package com.lordemex.domain.controller;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.http.controller.variable.UserDataVariableRequests;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import l.e_2;

/**
 * Reads a controller variable. Device number and service id may be null for a top-level variable.
 */
public class ControllerVariableLoader implements UseCase<String> {

    private final String variableName, deviceNum, serviceId;

    public ControllerVariableLoader(String variableName){
        this(variableName, null, null);
    }

    public ControllerVariableLoader(String variableName, String serviceId, String deviceNum){
        this.variableName = variableName;
        this.serviceId = serviceId;
        this.deviceNum = deviceNum;
    }

    private e_2 fetchVariable(UserDataVariableRequests userDataVariableRequests) {
        // A failed read becomes an empty string.
        return userDataVariableRequests.getVariable(deviceNum, serviceId, variableName)
                .g0(t -> "");
    }

    private e_2 requestVariable(ControllerConnectionService variableConnection) {
        return variableConnection.executeVariableRequest(userDataVariableRequests -> ControllerVariableLoader.this.fetchVariable(userDataVariableRequests))
                .g0(throwable -> "");
    }

    @Override
    public e_2<String> execute(){
        return Injection
                .provideNonNullController()
                .W(Controller::getControllerConnectionService)
                .H(connectionService -> requestVariable(connectionService))
                .e(RxUtils.applySchedulers());
    }

}
