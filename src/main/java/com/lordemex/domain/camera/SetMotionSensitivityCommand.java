/*
 * Sets a camera's motion sensor sensitivity. It sends the SetMotionSensorSensitivity action of the
 * Camera1 service through the current controller's connection service and emits the reply on
 * RxUtils schedulers.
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

public class SetMotionSensitivityCommand implements UseCase<Object> {

    private final String sensitivity;
    private final String deviceNum;

    /**
     * The device number comes first and the sensitivity second. Both are passed on as strings,
     * with no range check here.
     */
    public SetMotionSensitivityCommand(String deviceNum, String sensitivity) {
        this.sensitivity = sensitivity;
        this.deviceNum = deviceNum;
    }

    @Override
    public Observable<Object> execute() {
        Map<String, Object> params = new HashMap<>();
        // Both values go into the command unchanged, keyed Sensitivity and DeviceNum.
        params.put("Sensitivity", sensitivity);
        params.put("DeviceNum", deviceNum);

        Command.Request cmdRequest = new Command.Request(
                null,
                "urn:micasaverde-com:serviceId:Camera1",
                "SetMotionSensorSensitivity",
                params
        );
        // The command is only sent once the returned Observable is subscribed, because sendCommand
        // runs inside flatMap after the controller's connection service is resolved.
        return Injection
                .provideNonNullController()
                .map(Controller::getControllerConnectionService)
                .flatMap(connectionService -> connectionService.sendCommand(cmdRequest))
                .compose(RxUtils.applySchedulers());
    }
}
