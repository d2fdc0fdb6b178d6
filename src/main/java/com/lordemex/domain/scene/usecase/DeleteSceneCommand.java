/*
 * Deletes one scene on the current controller by posting a HomeAutomationGateway1 "delete" command
 * that names the scene id. execute resolves the non-null controller, takes its connection service,
 * posts the request and applies the shared schedulers.
 */
package com.lordemex.domain.scene.usecase;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.models.controller.Command;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class DeleteSceneCommand implements UseCase<Object> {
    private final String sceneId;

    /**
     * "id"="scene" selects the scene kind and "scene" carries the constructor's id. A new request
     * is built on each post.
     */
    private Command.Request buildDeleteRequest() {
        Map<String, Object> paramsMap = new HashMap();
        paramsMap.put("id", "scene");
        paramsMap.put("scene", this.sceneId);
        Command.Request command = new Command.Request(null,
                "urn:micasaverde-com:serviceId:HomeAutomationGateway1",
                "delete",
                paramsMap);

        return command;
    }

    private Observable postRequest(ControllerConnectionService ccs) {
        Observable observable = ccs.postCommand(this.buildDeleteRequest());

        return observable;
    }

    /**
     * The value emitted is whatever postCommand emits, passed through unchanged.
     */
    @Override
    public Observable<Object> execute() {
        Observable userData = Injection.provideNonNullController()
                .map(Controller::getControllerConnectionService)
                .flatMap(this::postRequest)
                .compose(RxUtils.applySchedulers());

        return userData;
    }

    public DeleteSceneCommand(String sceneId) {
        this.sceneId = sceneId;
    }
}
