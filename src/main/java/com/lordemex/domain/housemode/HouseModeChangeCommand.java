/*
 * Switches the controller to modeType by sending a SetHouseMode command through the controller's
 * connection service. execute first reads the "mode_change_time" variable; if it is not "0",
 * resetModeChange writes "0" to "mode_change_mode" and then to "mode_change_time" before the
 * command goes out. Each step runs only after the previous one emits.
 */
package com.lordemex.domain.housemode;

import android.text.TextUtils;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.Command;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.controller.ControllerVariableLoader;
import com.lordemex.domain.controller.ControllerVariableSetter;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class HouseModeChangeCommand implements UseCase<Object> {

    private final HouseMode.ModeType modeType;

    public HouseModeChangeCommand(HouseMode.ModeType modeType) {
        this.modeType = modeType;
    }

    /**
     * Ignores its input, so the command can be chained after the check or reset through flatMap;
     * it runs once per item that step emits.
     */
    private Observable sendModeChange(Object o) {
        return sendSetHouseMode();
    }

    private Observable<Object> sendSetHouseMode() {
        String deviceId = "urn:micasaverde-com:serviceId:HomeAutomationGateway1";
        String service = "SetHouseMode";

        Map<String, Object> arguments = new HashMap<>();
        // The "Mode" argument carries modeType.value; the first Command.Request argument is passed
        // as null.
        arguments.put("Mode", modeType.value);

        Command.Request command = new Command.Request(null, deviceId, service, arguments);
        return Injection.provideNonNullController()
                .map(Controller::getControllerConnectionService)
                .flatMap(controllerConnectionService -> controllerConnectionService.sendCommand(command))
                .compose(RxUtils.applySchedulers());
    }

    private static Observable<Void> resetModeChange() {
        return new ControllerVariableSetter("mode_change_mode", "0")
                .execute()
                .observeOn(rx.schedulers.Schedulers.io())
                .flatMap(o -> new ControllerVariableSetter("mode_change_time", "0").execute());
    }

    private static Observable<Boolean> isModeChangeTimeSet() {
        return new ControllerVariableLoader("mode_change_time")
                .execute()
                .onErrorReturn((e) -> "")
                .map(s -> !TextUtils.equals(s, "0"));
    }

    @Override
    public Observable<Object> execute() {
        return isModeChangeTimeSet()
                .flatMap(modeChangePending -> {
                    if (modeChangePending) {
                        return resetModeChange();
                    } else {
                        // With nothing pending the reset is skipped, but FALSE still flows on, so
                        // the command is still sent.
                        return Observable.just(Boolean.FALSE);
                    }
                })
                .observeOn(rx.schedulers.Schedulers.io())
                .flatMap(this::sendModeChange)
                .compose(RxUtils.applySchedulers());
    }
}
