/*
 * Asks the current controller to delete one device. execute builds an action map holding
 * action=delete and the device id. It sends that map through the connection service of the
 * provided controller and applies the shared schedulers. Once the stream completes, showError may
 * start a controller picture request, depending on the flag given at construction.
 */
package com.lordemex.domain.controller.device;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.controllerpicture.ControllerPictureRequest;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class DeleteDeviceRequest implements UseCase<String> {

    private final String deviceId;
    /**
     * The false default is always overwritten by the constructor.
     */
    private boolean showErrorOnFailure = false;

    public DeleteDeviceRequest(String deviceId, boolean showErrorOnFailure) {
        this.deviceId = deviceId;
        this.showErrorOnFailure = showErrorOnFailure;
    }

    // Runs once the delete request has completed
    private void showError() {
        if (showErrorOnFailure) {
            // Errors of this request are turned into their message, so the fire-and-forget
            // subscription does not end in an unhandled error.
            new ControllerPictureRequest().execute()
                    .onErrorReturn(Throwable::getMessage)
                    .subscribe();
        }
    }


    @Override
    public Observable<String> execute() {
        // A new map is built on each call, so repeated execute calls share no parameter state.
        Map<String, String> parameters = new HashMap<>();
        parameters.put("action", "delete");
        parameters.put("device", deviceId);
        return Injection.provideNonNullController()
                .map(Controller::getControllerConnectionService)
                .flatMap(controllerConnectionService -> controllerConnectionService.executeControllerRequest(controllerRequests -> controllerRequests.sendDeviceAction(parameters)))
                .doOnCompleted(this::showError)
                .compose(RxUtils.applySchedulers());
    }
}
