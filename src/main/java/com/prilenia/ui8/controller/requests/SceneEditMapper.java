/*
 * Sends a prepared scene-edit body over the hub connection. When flatMap calls apply with the
 * connections service, sendRequest wraps the body in a ControllerRequest. That request carries the
 * body id, the current controller key and the flag, with ResultCommon as the reply class, and the
 * service's SingleSource is returned unchanged.
 */
package com.prilenia.ui8.controller.requests;

import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.ControllerConnectionsService;
import com.lordemex.data.ezlo.hub.nma.models.pojo.ResultCommon;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody;
import com.lordemex.data.ezlo.models.ControllerRequest;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class SceneEditMapper<T, R> implements Function {
    final WsRequestBody body;
    final boolean flag;

    public final SingleSource<? extends T> sendRequest(ControllerConnectionsService service) {
        String controllerKey = Injection.provideControllerKey();
        // A null controller key falls back to an empty string, and the flag is forwarded as given.
        ControllerRequest request = new ControllerRequest<>(this.body.getId(),
                controllerKey == null ? "" : controllerKey, this.body, ResultCommon.class, this.flag);
        return service.executeRequest(request);
    }

    @Override
    public Object apply(Object service) {
        // Expects the connections service emitted upstream.
        return sendRequest((ControllerConnectionsService) service);
    }

    public SceneEditMapper(WsRequestBody body, boolean flag) {
        this.body = body;
        this.flag = flag;
    }
}
