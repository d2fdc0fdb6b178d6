/*
 * Sends the stored WsRequestBody through the emitted ControllerConnectionsService in a flatMap,
 * typing the reply as DeviceCapableTriggers. HubDeviceRequests.getTriggerCapableDevices builds it
 * with the flag false.
 */
package com.prilenia.ui8.controller.requests;

import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.ControllerConnectionsService;
import com.lordemex.data.ezlo.hub.nma.models.pojo.DeviceCapableTriggers;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody;
import com.lordemex.data.ezlo.models.ControllerRequest;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class GetTriggerCapableDevicesRequest<T, R> implements Function {
    final WsRequestBody body;
    final boolean flag;

    public GetTriggerCapableDevicesRequest(WsRequestBody body, boolean flag) {
        this.body = body;
        this.flag = flag;
    }

    /**
     * The controller key is read at call time, not construction, and null becomes an empty string.
     * It is paired with the body's id, the body and the flag.
     */
    public final SingleSource<? extends T> sendRequest(ControllerConnectionsService service) {
        String controllerKey;
        return service.executeRequest(new ControllerRequest(this.body.getId(), (controllerKey = Injection.provideControllerKey()) == null ? "" : controllerKey, this.body, DeviceCapableTriggers.class, this.flag));
    }

    /**
     * Raw Function entry point. A non-ControllerConnectionsService argument throws
     * ClassCastException.
     */
    @Override
    public Object apply(Object service) {
        return sendRequest((ControllerConnectionsService) service);
    }
}
