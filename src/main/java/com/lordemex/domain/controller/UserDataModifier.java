/*
 * Sends a ModifyUserData action on the HomeAutomationGateway1 service, carrying the given user
 * data string, through the current controller's connection service; the reply is emitted on
 * RxUtils schedulers.
 */
package com.lordemex.domain.controller;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.Command;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.util.ValueConverters;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class UserDataModifier implements UseCase<Object> {

    /**
     * Sent unchanged as inUserData, so it must already be in the form the controller expects.
     */
    private final String userData;
    private final boolean reload;

    public UserDataModifier(String userData, boolean reload) {
        this.userData = userData;
        this.reload = reload;
    }

    @Override
    public Observable<Object> execute() {
        Map<String, Object> params = new HashMap<>();
        // The Reload parameter is added only when reload is true, and its value is
        // booleanToInteger(false); when reload is false the key is left out of the command.
        if(reload) {
            params.put("Reload", ValueConverters.booleanToInteger(false));
        }
        params.put("inUserData", userData);

        Command.Request cmdRequest = new Command.Request(
                null,
                "urn:micasaverde-com:serviceId:HomeAutomationGateway1",
                "ModifyUserData",
                params
        );
        // Nothing is sent until subscription, when sendCommand runs inside flatMap.
        return Injection
                .provideNonNullController()
                .map(Controller::getControllerConnectionService)
                .flatMap(connectionService -> connectionService.sendCommand(cmdRequest))
                .compose(RxUtils.applySchedulers());
    }
}
