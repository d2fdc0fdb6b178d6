/*
 * Asks the current controller to rename a device by sending a device action with action=rename,
 * the device id and the new name. The controller is read once. If it is absent, an error stream
 * with "Controller is null" is returned. No schedulers are applied, so the subscriber decides
 * which threads are used.
 */
package com.lordemex.domain.controller.device;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.domain.usecase.UseCase;

import java.util.HashMap;

import rx.Observable;

public final class RenameDeviceRequest implements UseCase<String> {
    private final String deviceId;
    private final String deviceName;

    private static final Observable sendRenameDevice(HashMap parameters, ControllerRequests controllerRequests) {
        return controllerRequests.sendDeviceAction(parameters);
    }

    public RenameDeviceRequest(String deviceId, String name) {
        this.deviceId = deviceId;
        this.deviceName = name;
    }

    @Override
    public Observable<String> execute() {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("action", "rename");
        parameters.put("device", this.deviceId);
        parameters.put("name", this.deviceName);
        // Read at execute time rather than at subscription, so a controller that appears later is
        // not picked up by this stream.
        Controller controller = Injection.provideController();
        if (controller == null) {
            Observable<String> error = Observable.error(new RuntimeException("Controller is null"));
            return error;
        }
        Observable<String> controllerRequest = controller.getControllerConnectionService().executeControllerRequest(controllerRequests -> sendRenameDevice(parameters, controllerRequests));
        return controllerRequest;
    }
}
