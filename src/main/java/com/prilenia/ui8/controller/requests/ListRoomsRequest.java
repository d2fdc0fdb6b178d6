/*
 * Sends the list-rooms body to the controller as an RxJava flatMap step. It builds a
 * ControllerRequest from the body and the current controller key and asks the service to execute
 * it. The reply is decoded as a List, and the caller's generic type supplies the element type.
 */
package com.prilenia.ui8.controller.requests;

import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.ControllerConnectionsService;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody;
import com.lordemex.data.ezlo.models.ControllerRequest;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.List;

public final class ListRoomsRequest<T, R> implements Function {
    final WsRequestBody body;
    final boolean useCache;

    public ListRoomsRequest(WsRequestBody body, boolean useCache) {
        this.body = body;
        this.useCache = useCache;
    }

    public final SingleSource<? extends T> sendRequest(ControllerConnectionsService controllerConnectionsService) {
        String controllerKey = Injection.provideControllerKey();
        // List.class carries no element type, so what the list holds is fixed only by how the
        // caller types the resulting Single.
        ControllerRequest request = new ControllerRequest<>(body.getId(), controllerKey == null ? "" : controllerKey, body, List.class, useCache);
        return controllerConnectionsService.executeRequest(request);
    }

    /**
     * Because Function is raw, apply must cast its argument; anything but a
     * ControllerConnectionsService throws ClassCastException.
     */
    @Override
    public Object apply(Object service) {
        return sendRequest((ControllerConnectionsService) service);
    }
}
