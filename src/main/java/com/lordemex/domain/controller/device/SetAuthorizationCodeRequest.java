package com.lordemex.domain.controller.device;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import java.util.HashMap;
import java.util.Map;

import l.e_2;

/**
 * Stores an authorization code on a device through a variable-set request.
 */
public final class SetAuthorizationCodeRequest implements UseCase<String> {
    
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

    private static final e_2 executeLuVariableSet(final Map parameters, ControllerConnectionService controllerConnectionService) {
        return controllerConnectionService.executeControllerRequest(controllerRequests -> sendLuVariableSet(parameters, controllerRequests));
    }

    private static final e_2 sendLuVariableSet(Map parameters, ControllerRequests controllerRequests) {
        return controllerRequests.sendLuVariableSetAction(parameters);
    }

    @Override
    public e_2<String> execute() {
        // Sets the AuthorizationCode variable of the device under serviceId; DeviceNum takes
        // pkDevice, so the two ids must match the controller's numbering.
        Map<String, String> parameters = new HashMap<>();
        parameters.put("DeviceNum", pkDevice);
        parameters.put("Variable", "AuthorizationCode");
        parameters.put("serviceId", serviceId);
        parameters.put("Value", authorizationCode);


        // The request is subscribed on the scheduler from l.s.a_2.c() before the shared schedulers
        // are applied.
        e_2<String> flow = Injection.provideNonNullController()
                .W(controller -> connectionServiceOf(controller))
                .H(controllerConnectionService -> executeLuVariableSet(parameters, controllerConnectionService))
                .w0(l.s.a_2.c())
                .e(RxUtils.applySchedulers());
        return flow;
    }
}
