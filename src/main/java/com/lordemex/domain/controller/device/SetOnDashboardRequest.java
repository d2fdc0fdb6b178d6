/*
 * Shows or hides a device on the dashboard by setting its onDashboard variable on the current
 * controller. execute encodes the flag as "1" or "0" and sends it as a variable-set action through
 * the provided controller's connection service. The chain subscribes on the io scheduler and then
 * applies the shared schedulers.
 */
package com.lordemex.domain.controller.device;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class SetOnDashboardRequest implements UseCase<String> {

    private final String deviceNum;
    private final boolean onDashboard;

    public SetOnDashboardRequest(String deviceNum, boolean onDashboard) {
        this.deviceNum = deviceNum;
        this.onDashboard = onDashboard;
    }

    @Override
    public Observable<String> execute() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("DeviceNum", deviceNum);
        parameters.put("Variable", "onDashboard");
        // true is sent as "1" and false as "0".
        parameters.put("Value", onDashboard ? "1" : "0");

        return Injection.provideNonNullController()
                .map(Controller::getControllerConnectionService)
                .flatMap(controllerConnectionService ->
                        controllerConnectionService.executeControllerRequest(controllerRequests ->
                                controllerRequests.sendLuVariableSetAction(parameters)))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .compose(RxUtils.applySchedulers());
    }
}
