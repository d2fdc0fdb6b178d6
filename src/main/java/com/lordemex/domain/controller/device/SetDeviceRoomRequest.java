/*
 * Assigns a device to a room on the current controller by sending a device action with action
 * "rename", the device id and the room id as text. With no controller, an error stream is
 * returned. Otherwise the request goes through the controller connection service, with no
 * schedulers applied.
 */
package com.lordemex.domain.controller.device;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.domain.usecase.UseCase;

import java.util.HashMap;

import rx.Observable;

public final class SetDeviceRoomRequest implements UseCase<String> {
    private final String deviceId;
    private final int roomId;

    private static final Observable sendSetRoom(HashMap parameters, ControllerRequests controllerRequests) {
        return controllerRequests.sendDeviceAction(parameters);
    }

    public SetDeviceRoomRequest(String deviceId, int roomId) {
        this.deviceId = deviceId;
        this.roomId = roomId;
    }

    @Override
    public Observable<String> execute() {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("action", "rename");
        parameters.put("device", this.deviceId);
        // The room id is sent as decimal text; room 12 becomes "12".
        parameters.put("room", String.valueOf(this.roomId));
        Controller controller = Injection.provideController();
        if (controller == null) {
            Observable<String> error = Observable.error(new RuntimeException("Controller is null"));
            return error;
        }
        Observable<String> controllerRequest = controller.getControllerConnectionService().executeControllerRequest(controllerRequests -> sendSetRoom(parameters, controllerRequests));
        return controllerRequest;
    }
}
