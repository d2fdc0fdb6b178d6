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

import l.e_2;

public class HouseModeChangeCommand implements UseCase<Object> {

    private final HouseMode.ModeType modeType;

    public HouseModeChangeCommand(HouseMode.ModeType modeType) {
        this.modeType = modeType;
    }

    private e_2 sendModeChange(Object o) {
        return sendSetHouseMode();
    }

    private e_2<Object> sendSetHouseMode() {
        // The mode value is sent as the Mode argument of this action.
        String deviceId = "urn:micasaverde-com:serviceId:HomeAutomationGateway1";
        String service = "SetHouseMode";

        Map<String, Object> arguments = new HashMap<>();
        arguments.put("Mode", modeType.value);

        Command.Request command = new Command.Request(null, deviceId, service, arguments);
        return Injection.provideNonNullController()
                .W(Controller::getControllerConnectionService)
                .H(controllerConnectionService -> controllerConnectionService.sendCommand(command))
                .e(RxUtils.applySchedulers());
    }

    private static e_2<Void> resetModeChange() {
        return new ControllerVariableSetter("mode_change_mode", "0")
                .execute()
                .b0(l.s.a_2.c())
                .H(o -> new ControllerVariableSetter("mode_change_time", "0").execute());
    }

    private static e_2<Boolean> isModeChangeTimeSet() {
        // A failed read becomes an empty string, which counts as set because only "0" means not
        // set.
        return new ControllerVariableLoader("mode_change_time")
                .execute()
                .g0((e) -> "")
                .W(s -> !TextUtils.equals(s, "0"));
    }

    @Override
    public e_2<Object> execute() {
        // A pending mode change is cleared by zeroing both variables before the new mode is sent.
        return isModeChangeTimeSet()
                .H(modeChangePending -> {
                    if (modeChangePending) {
                        return resetModeChange();
                    } else {
                        return e_2.T(Boolean.FALSE);
                    }
                })
                .b0(l.s.a_2.c())
                .H(this::sendModeChange)
                .e(RxUtils.applySchedulers());
    }
}
