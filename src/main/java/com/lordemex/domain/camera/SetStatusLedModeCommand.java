/*
 * Sets a camera's status LED mode by sending the SetStatusLedMode action of the Camera1 service
 * through the current controller's connection service. The reply is emitted on RxUtils schedulers.
 */
package com.lordemex.domain.camera;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.Command;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class SetStatusLedModeCommand implements UseCase<Object> {

    private final String mode;
    private final String deviceNum;

    /**
     * Arguments come in the order device number, then mode; the mode string is stored unchecked.
     */
    public SetStatusLedModeCommand(String deviceNum, String mode) {
        this.mode = mode;
        this.deviceNum = deviceNum;
    }

    @Override
    public Observable<Object> execute() {
        Map<String, Object> params = new HashMap<>();
        // Mode is sent as given, so any meaning of its values is up to the controller.
        params.put("Mode", mode);
        params.put("DeviceNum", deviceNum);

        Command.Request request = new Command.Request(
                null,
                "urn:micasaverde-com:serviceId:Camera1",
                "SetStatusLedMode",
                params
        );
        // sendCommand runs inside flatMap, so nothing is sent until the returned Observable is
        // subscribed.
        return Injection
                .provideNonNullController()
                .map(Controller::getControllerConnectionService)
                .flatMap(connectionService -> connectionService.sendCommand(request))
                .compose(RxUtils.applySchedulers());
    }
}
