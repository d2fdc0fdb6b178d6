package com.lordemex.domain.controller.device;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.domain.usecase.UseCase;

import java.util.HashMap;

import l.e_2;

/**
 * Renames a device through the device action endpoint with action=rename.
 */
public final class RenameDeviceRequest implements UseCase<String> {
    private final String deviceId;
    private final String deviceName;

    private static final e_2 sendRenameDevice(HashMap parameters, ControllerRequests controllerRequests) {
        return controllerRequests.sendDeviceAction(parameters);
    }

    public RenameDeviceRequest(String deviceId, String name) {
        this.deviceId = deviceId;
        this.deviceName = name;
    }

    @Override
    public e_2<String> execute() {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("action", "rename");
        parameters.put("device", this.deviceId);
        parameters.put("name", this.deviceName);
        Controller controller = Injection.provideController();
        // A missing controller fails the stream with an error rather than emitting null.
        if (controller == null) {
            e_2<String> error = e_2.B(new RuntimeException("Controller is null"));
            return error;
        }
        // No schedulers are applied here, so the caller decides where the request runs.
        e_2<String> controllerRequest = controller.getControllerConnectionService().executeControllerRequest(controllerRequests -> sendRenameDevice(parameters, controllerRequests));
        return controllerRequest;
    }
}
