/*
 * Sends a SetChimeTarget command with a chime type and device number to the current controller and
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

public class SetCameraChimeTarget implements UseCase<Object> {

    private final Integer chimeType;
    private final String deviceNum;

    public SetCameraChimeTarget(String deviceNum, Integer chimeType) {
        this.chimeType = chimeType;
        this.deviceNum = deviceNum;
    }

    @Override
    public Observable<Object> execute() {

        Map<String, Object> params = new HashMap<>();

        // The keys "Type" and "DeviceNum" are the parameter names the command carries. The
        // constructor takes the device number first.
        params.put("Type", chimeType);
        params.put("DeviceNum", deviceNum);

        // The first argument is null; only the service id, action name and parameter map are
        // given.
        Command.Request device = new Command.Request(null, "urn:micasaverde-com:serviceId:EzvizCamera1",
                "SetChimeTarget", params);

       // The command is built before the controller is looked up, so every subscription sends the
       // same request object.
       return Injection.provideNonNullController()
                .map(Controller::getControllerConnectionService)
                .flatMap(controllerConnectionService -> controllerConnectionService.sendCommand(device))
                .compose(RxUtils.applySchedulers());
    }
}
