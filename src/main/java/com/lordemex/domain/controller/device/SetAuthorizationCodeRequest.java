/*
 * Sets the AuthorizationCode variable of a device service on the current controller. execute
 * builds a variable-set map with DeviceNum, Variable, serviceId and Value. It then maps the
 * provided controller to its connection service and sends the map through it. Static helpers split
 * the chain into looking up the connection, running the request and making the variable-set call.
 */
package com.lordemex.domain.controller.device;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public final class SetAuthorizationCodeRequest implements UseCase<String> {
    
    /**
     * Sent as the DeviceNum value.
     */
    private final String pkDevice;
    private final String authorizationCode;
    private final String serviceId;

    public SetAuthorizationCodeRequest(String pkDevice, String authorizationCode, String serviceId) {
        this.pkDevice = pkDevice;
        this.authorizationCode = authorizationCode;
        this.serviceId = serviceId;
    }

    private static final ControllerConnectionService connectionServiceOf(Controller controller) {
        return controller.getControllerConnectionService();
    }

    /**
     * executeControllerRequest is given a function and calls it with its ControllerRequests to
     * obtain the request stream.
     */
    private static final Observable executeLuVariableSet(final Map parameters, ControllerConnectionService controllerConnectionService) {
        return controllerConnectionService.executeControllerRequest(controllerRequests -> sendLuVariableSet(parameters, controllerRequests));
    }

    private static final Observable sendLuVariableSet(Map parameters, ControllerRequests controllerRequests) {
        return controllerRequests.sendLuVariableSetAction(parameters);
    }

    @Override
    public Observable<String> execute() {
        // The key names and the fixed "AuthorizationCode" variable name are sent as written; the
        // dashboard request uses the same keys without serviceId.
        Map<String, String> parameters = new HashMap<>();
        parameters.put("DeviceNum", pkDevice);
        parameters.put("Variable", "AuthorizationCode");
        parameters.put("serviceId", serviceId);
        parameters.put("Value", authorizationCode);


        // The request is subscribed on the io scheduler before the shared schedulers are applied.
        Observable<String> flow = Injection.provideNonNullController()
                .map(controller -> connectionServiceOf(controller))
                .flatMap(controllerConnectionService -> executeLuVariableSet(parameters, controllerConnectionService))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .compose(RxUtils.applySchedulers());
        // The result carries whatever the variable-set action emits, delivered on the shared
        // schedulers.
        return flow;
    }
}
