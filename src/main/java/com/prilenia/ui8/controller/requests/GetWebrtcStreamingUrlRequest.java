/*
 * A flatMap function that sends the stored WsRequestBody via a ControllerConnectionsService and
 * expects a RemoteStreamResult. Only the body differs from the remote streaming URL request.
 */
package com.prilenia.ui8.controller.requests;

import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.ControllerConnectionsService;
import com.lordemex.data.ezlo.hub.nma.models.pojo.RemoteStreamResult;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody;
import com.lordemex.data.ezlo.models.ControllerRequest;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class GetWebrtcStreamingUrlRequest<T, R> implements Function {
    final WsRequestBody body;
    final boolean flag;

    public GetWebrtcStreamingUrlRequest(WsRequestBody body, boolean flag) {
        this.body = body;
        this.flag = flag;
    }

    /**
     * Injection supplies the controller key on every call, with null mapped to an empty string.
     * The request id is taken from the body.
     */
    public final SingleSource<? extends T> sendRequest(ControllerConnectionsService service) {
        String controllerKey;
        return service.executeRequest(new ControllerRequest(this.body.getId(), (controllerKey = Injection.provideControllerKey()) == null ? "" : controllerKey, this.body, RemoteStreamResult.class, this.flag));
    }

    /**
     * Untyped bridge for flatMap. Passing any other type ends in ClassCastException.
     */
    @Override
    public Object apply(Object service) {
        return sendRequest((ControllerConnectionsService) service);
    }
}
