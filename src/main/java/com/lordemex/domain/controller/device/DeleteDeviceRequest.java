package com.lordemex.domain.controller.device;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.controllerpicture.ControllerPictureRequest;

import java.util.HashMap;
import java.util.Map;

import l.e_2;

/**
 * Deletes one device on the current controller.
 */
public class DeleteDeviceRequest implements UseCase<String> {

    private final String deviceId;
    private boolean showErrorOnFailure = false;

    public DeleteDeviceRequest(String deviceId, boolean showErrorOnFailure) {
        this.deviceId = deviceId;
        this.showErrorOnFailure = showErrorOnFailure;
    }

    // Runs once the delete request has completed
    private void showError() {
        if (showErrorOnFailure) {
            new ControllerPictureRequest().execute()
                    .g0(Throwable::getMessage)
                    .r0();
        }
    }


    @Override
    public e_2<String> execute() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("action", "delete");
        parameters.put("device", deviceId);
        // Delete goes through the device action endpoint with action=delete; the completion hook
        // fires after the request finishes.
        return Injection.provideNonNullController()
                .W(Controller::getControllerConnectionService)
                .H(controllerConnectionService -> controllerConnectionService.executeControllerRequest(controllerRequests -> controllerRequests.sendDeviceAction(parameters)))
                .t(this::showError)
                .e(RxUtils.applySchedulers());
    }
}
