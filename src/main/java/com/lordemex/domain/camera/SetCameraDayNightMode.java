/*
 * Sends a SetDayNightMode command with a mode and device number to the current controller and
 * emits the reply on the schedulers RxUtils applies.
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

public class SetCameraDayNightMode implements UseCase<Object> {

    private final String mode;
    private final String deviceNum;

    public SetCameraDayNightMode(String deviceNum, String mode) {
        this.mode = mode;
        this.deviceNum = deviceNum;
    }

    @Override
    public Observable<Object> execute() {

        Map<String, Object> params = new HashMap<>();
        // The keys "Mode" and "DeviceNum" are the parameter names the command carries. The
        // constructor takes the device number first.
        params.put("Mode", mode);
        params.put("DeviceNum", deviceNum);

        // Unlike the chime command, this one uses the Camera1 service id. The first argument is
        // again left null.
        Command.Request device = new Command.Request(null, "urn:micasaverde-com:serviceId:Camera1",
                "SetDayNightMode", params);

        // The request is built once per execute, before the controller lookup, and resent to each
        // subscriber.
        return Injection.provideNonNullController()
                .map(Controller::getControllerConnectionService)
                .flatMap(controllerConnectionService -> controllerConnectionService.sendCommand(device))
                .compose(RxUtils.applySchedulers());
    }
}
