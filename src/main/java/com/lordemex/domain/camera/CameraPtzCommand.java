/*
 * Sends a camera action to the current controller. Actions "0" and "1" become a record command
 * sent through the controller connection, with the schedulers RxUtils applies. Any other action is
 * sent as an HTTP command for the pan-tilt-zoom service id, and its reply is replaced by an empty
 * string.
 */
package com.lordemex.domain.camera;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.controller.device.SendHttpCommand;

import rx.Observable;

public class CameraPtzCommand implements UseCase<String> {
    private final String cameraId;
    private final String action;


    public CameraPtzCommand(String cameraId, String action) {
        this.cameraId = cameraId;
        this.action = action;
    }

    private Observable<String> sendRecordCommand(ControllerRequests controllerRequests) {
        // Any action other than "0" sends "1", 30 and "high"; "0" sends "0", 20 and "med". Only
        // "0" and "1" reach this method, so "1" takes the first branch.
        if (!action.equals("0")) {
            return controllerRequests.sendCameraRecordCommand(cameraId, "1", 30, "high");
        }

        return controllerRequests.sendCameraRecordCommand(cameraId, "0", 20, "med");
    }

    private Observable<String> executeRecordCommand(ControllerConnectionService controllerConnectionService) {
        return controllerConnectionService.executeControllerRequest(this::sendRecordCommand);
    }

    @Override
    public Observable<String> execute() {

        // The switch compares string content, so a null action would fail here before any request
        // is built.
        switch (action) {
            case "0":
            case "1":
                return Injection.provideNonNullController()
                        .map(Controller::getControllerConnectionService)
                        .flatMap(this::executeRecordCommand)
                        .compose(RxUtils.applySchedulers());
            default:
                // The response is dropped and an empty string is emitted, so both branches yield a
                // String. No schedulers are applied in this branch.
                return new SendHttpCommand(action, cameraId, "urn:micasaverde-com:serviceId:PanTiltZoom1", null)
                        .execute()
                        .map(response -> "");
        }

    }
}
