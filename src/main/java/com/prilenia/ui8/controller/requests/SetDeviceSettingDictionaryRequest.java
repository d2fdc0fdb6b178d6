/*
 * A flatMap function that sends the stored WsRequestBody through a ControllerConnectionsService,
 * expecting ResultCommon. HubDeviceRequests.setDeviceSetting uses it with a dictionary-value body
 * whose value is null.
 */
package com.prilenia.ui8.controller.requests;

import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.ControllerConnectionsService;
import com.lordemex.data.ezlo.hub.nma.models.pojo.ResultCommon;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody;
import com.lordemex.data.ezlo.models.ControllerRequest;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class SetDeviceSettingDictionaryRequest<T, R> implements Function {
    final WsRequestBody body;
    final boolean flag;

    public SetDeviceSettingDictionaryRequest(WsRequestBody body, boolean flag) {
        this.body = body;
        this.flag = flag;
    }

    /**
     * The controller key is fetched from Injection each call rather than at construction, with
     * null mapped to an empty string. The body provides the id.
     */
    public final SingleSource<? extends T> sendRequest(ControllerConnectionsService service) {
        String controllerKey;
        return service.executeRequest(new ControllerRequest(this.body.getId(), (controllerKey = Injection.provideControllerKey()) == null ? "" : controllerKey, this.body, ResultCommon.class, this.flag));
    }

    /**
     * Untyped flatMap entry. Any other argument type fails with ClassCastException.
     */
    @Override
    public Object apply(Object service) {
        return sendRequest((ControllerConnectionsService) service);
    }
}
