/*
 * When flatMapped over a ControllerConnectionsService, sends the stored WsRequestBody to the hub
 * with ResultCommon as the expected reply class. HubDeviceRequests.deleteDevice builds it with the
 * flag false.
 */
package com.prilenia.ui8.controller.requests;

import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.ControllerConnectionsService;
import com.lordemex.data.ezlo.hub.nma.models.pojo.ResultCommon;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody;
import com.lordemex.data.ezlo.models.ControllerRequest;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class DeleteDeviceRequest<T, R> implements Function {
    final WsRequestBody body;
    final boolean flag;

    public DeleteDeviceRequest(WsRequestBody body, boolean flag) {
        this.body = body;
        this.flag = flag;
    }

    /**
     * The controller key is read on each call, not at construction, and null becomes an empty
     * string. The request id is taken from the body itself.
     */
    public final SingleSource<? extends T> sendRequest(ControllerConnectionsService service) {
        String controllerKey;
        return service.executeRequest(new ControllerRequest(this.body.getId(), (controllerKey = Injection.provideControllerKey()) == null ? "" : controllerKey, this.body, ResultCommon.class, this.flag));
    }

    /**
     * Raw Function entry point. Any argument other than a ControllerConnectionsService throws
     * ClassCastException.
     */
    @Override
    public Object apply(Object service) {
        return sendRequest((ControllerConnectionsService) service);
    }
}
