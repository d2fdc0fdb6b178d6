/*
 * Implements the variable requests by passing each call to the inherited executeRequest as a
 * lambda over a RelayRequests instance. The base class is built from the relay servers provider,
 * configuration, controller serial and the RelayRequests type, and it runs the call. Arguments are
 * forwarded unchanged. Reads emit the response as a String and writes emit Void.
 */
package com.lordemex.data.service.mios.http.controller.variable;

import com.lordemex.data.service.mios.RelayServersProvider;
import com.lordemex.data.service.mios.http.controller.BaseRequestsHandler;
import com.lordemex.data.service.mios.http.controller.retrofit.RelayRequests;
import com.lordemex.data.service.mios.models.configuration.Configuration;

import rx.Observable;

public class UserDataVariableRequestsHandler extends BaseRequestsHandler<RelayRequests> implements UserDataVariableRequests {

    public UserDataVariableRequestsHandler(RelayServersProvider relayServersProvider,
                                           Configuration configuration,
                                           String controllerSerial) {
        super(relayServersProvider, configuration, controllerSerial, RelayRequests.class);
    }

    @Override
    public Observable<String> getVariable(String serviceName, String deviceId, String variable) {
        return executeRequest(requests -> requests.getVariable(serviceName, deviceId, variable));
    }

    @Override
    public Observable<String> getModesVariables() {
        return executeRequest(RelayRequests::getModesVariables);
    }

    @Override
    public Observable<Void> setVariable(String serviceName, String deviceId, String variable, String value) {
        return executeRequest(requests -> requests.setVariable(serviceName, deviceId, variable, value));
    }

    @Override
    public Observable<Void> setModeVariables(String modes) {
        return executeRequest(requests -> requests.setModeVariables(modes));
    }
}
