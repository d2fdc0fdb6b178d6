/*
 * Runs a scene on the current controller by sending a HomeAutomationGateway1 "RunScene" command
 * with the given number as "SceneNum".
 */
package com.lordemex.domain.scene.usecase;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.Command;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class RunSceneCommand implements UseCase<Object> {
    private final String sceneNum;

    public RunSceneCommand(final String sceneNum) {
        this.sceneNum = sceneNum;
    }

    /**
     * The request is built once per execute call and reused by every subscription. It goes through
     * sendCommand, while the delete and save commands use postCommand.
     */
    @Override
    public Observable<Object> execute() {
        Map paramsMap = new HashMap();
        paramsMap.put("SceneNum", this.sceneNum);
        Command.Request command = new Command.Request(null, "urn:micasaverde-com:serviceId:HomeAutomationGateway1", "RunScene", paramsMap);

        return Injection.provideNonNullController().map(Controller::getControllerConnectionService).flatMap(s -> {
            return s.sendCommand(command);
        }).compose(RxUtils.applySchedulers());
    }
}
