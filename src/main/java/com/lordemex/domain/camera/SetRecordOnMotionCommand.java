/*
 * Turns a camera's record-on-motion setting on or off by sending the SetRecordOnMotion action of
 * the Camera1 service. The request goes through the current controller's connection service, and
 * the reply is emitted on RxUtils schedulers.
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

public class SetRecordOnMotionCommand implements UseCase<Object> {

    private final String value;
    private final String deviceNum;

    /**
     * The device number is the first argument and the value the second; swapping them would send
     * each one under the other key.
     */
    public SetRecordOnMotionCommand(String deviceNum, String value) {
        this.value = value;
        this.deviceNum = deviceNum;
    }

    @Override
    public Observable<Object> execute() {
        Map<String, Object> params = new HashMap<>();
        // The value is sent as the string given, under the Value key, with no conversion.
        params.put("Value", value);
        params.put("DeviceNum", deviceNum);

        Command.Request request = new Command.Request(
                null,
                "urn:micasaverde-com:serviceId:Camera1",
                "SetRecordOnMotion",
                params
        );
        // The request runs only on subscription, after the controller's connection service is
        // resolved.
        return Injection
                .provideNonNullController()
                .map(Controller::getControllerConnectionService)
                .flatMap(connectionService -> connectionService.sendCommand(request))
                .compose(RxUtils.applySchedulers());
    }
}
