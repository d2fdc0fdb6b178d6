/*
 * Saves a scene on the controller by serializing it to JSON and posting a HomeAutomationGateway1
 * "create" command that carries that JSON. execute turns the scene into JSON, and sendCreate
 * builds the request and posts it through the current controller's connection service. Each
 * response is then replaced by the command's own scene, so subscribers receive the scene given to
 * the constructor.
 */
package com.lordemex.domain.scene.usecase;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.Command;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpScene;
import com.lordemex.data.utils.Json;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.exceptions.Exceptions;

public class SaveSceneCommand implements UseCase<HttpScene> {
    private final HttpScene scene;

    /**
     * The whole scene travels as the single "json" parameter, next to "id"="scene".
     */
    private Command.Request buildCreateRequest(final String json) {
        Map paramsMap = new HashMap();
        paramsMap.put("id", "scene");
        paramsMap.put("json", json);

        Command.Request request = new Command.Request(null, "urn:micasaverde-com:serviceId:HomeAutomationGateway1", "create", paramsMap);
        return request;
    }

    /**
     * The controller's response is ignored.
     */
    private HttpScene returnScene(Object o) {
        return this.scene;
    }

    private Observable sendCreate(final String json) {
        Command.Request request = this.buildCreateRequest(json);

        Observable stream = Injection.provideNonNullController().map(Controller::getControllerConnectionService).flatMap(s -> {
            return s.postCommand(request);
        }).map(res -> {
            return this.returnScene(res);
        });

        return stream;
    }

    @Override
    public Observable<HttpScene> execute() {
        Observable stream = Observable.just(this.scene)
                .map(o -> {
                    String json;
                    try {
                        // A JsonProcessingException is printed and then rethrown through
                        // Exceptions.propagate, which ends the stream with onError instead of
                        // posting.
                        json = Json.get().toJson(o);
                    } catch (JsonProcessingException e) {
                        e.printStackTrace();
                        throw Exceptions.propagate(e);
                    }

                    return json;
                })
                .flatMap(s -> {
                    return this.sendCreate(s);
                })
                .compose(RxUtils.applySchedulers());

        return stream;
    }

    public SaveSceneCommand(final HttpScene scene) {
        this.scene = scene;
    }
}
