/*
 * Used in flatMap, sends the stored WsRequestBody through a ControllerConnectionsService and types
 * the reply as DevicesOfEzlo. HubDeviceRequests.getDevices later unwraps that reply into a device
 * list.
 */
package com.prilenia.ui8.controller.requests;

import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.ControllerConnectionsService;
import com.lordemex.data.ezlo.hub.nma.models.pojo.DevicesOfEzlo;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody;
import com.lordemex.data.ezlo.models.ControllerRequest;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class GetDevicesRequest<T, R> implements Function {
    final WsRequestBody body;
    final boolean flag;

    public GetDevicesRequest(WsRequestBody body, boolean flag) {
        this.body = body;
        this.flag = flag;
    }

    /**
     * The controller key is read at call time, with null becoming an empty string. The request id
     * is the body's own id.
     */
    public final SingleSource<? extends T> sendRequest(ControllerConnectionsService service) {
        String controllerKey;
        return service.executeRequest(new ControllerRequest(this.body.getId(), (controllerKey = Injection.provideControllerKey()) == null ? "" : controllerKey, this.body, DevicesOfEzlo.class, this.flag));
    }

    /**
     * Untyped bridge for flatMap. Any argument that is not a ControllerConnectionsService throws
     * ClassCastException.
     */
    @Override
    public Object apply(Object service) {
        return sendRequest((ControllerConnectionsService) service);
    }
}
