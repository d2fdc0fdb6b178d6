/*
 * Turns a room-creation body into an RxJava function that sends it to the controller. Given the
 * controller connection service, it builds a ControllerRequest for the current controller key and
 * hands it to that service, expecting a ResultCommon reply. RoomRepository passes an instance to
 * flatMap, so apply runs only after the service Single emits.
 */
package com.prilenia.ui8.controller.requests;

import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.ControllerConnectionsService;
import com.lordemex.data.ezlo.hub.nma.models.pojo.ResultCommon;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody;
import com.lordemex.data.ezlo.models.ControllerRequest;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class CreateRoomRequest<T, R> implements Function {
    final WsRequestBody body;
    final boolean useCache;

    public CreateRoomRequest(WsRequestBody body, boolean useCache) {
        this.body = body;
        this.useCache = useCache;
    }

    /**
     * The body's own id is used as the request id. A null controller key is replaced with an empty
     * string, so the request is still built.
     */
    public final SingleSource<? extends T> sendRequest(ControllerConnectionsService controllerConnectionsService) {
        String controllerKey = Injection.provideControllerKey();
        ControllerRequest request = new ControllerRequest<>(body.getId(), controllerKey == null ? "" : controllerKey, body, ResultCommon.class, useCache);
        return controllerConnectionsService.executeRequest(request);
    }

    /**
     * Function is used raw here, so the argument is cast; passing anything other than a
     * ControllerConnectionsService throws ClassCastException.
     */
    @Override
    public Object apply(Object service) {
        return sendRequest((ControllerConnectionsService) service);
    }
}
