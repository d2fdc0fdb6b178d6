/*
 * Wraps a prepared remove-provisioning request body in a ControllerRequest that expects a
 * ResultCommon reply, and runs it on the ControllerConnectionsService it is given. An instance can
 * be used directly as the flatMap function on a Single of that service, because apply only
 * delegates to sendRequest.
 */
package com.prilenia.ui.restrictions;

import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.ControllerConnectionsService;
import com.lordemex.data.ezlo.hub.nma.models.pojo.ResultCommon;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody;
import com.lordemex.data.ezlo.models.ControllerRequest;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveProvisioningRequest<T, R> implements Function<ControllerConnectionsService, SingleSource<?>> {

    final WsRequestBody body;
    final boolean flag;

    public RemoveProvisioningRequest(WsRequestBody body, boolean flag) {
        this.body = body;
        this.flag = flag;
    }

    public final SingleSource<? extends T> sendRequest(ControllerConnectionsService it) {
        Intrinsics.checkNotNullParameter(it, "it");

        String controllerKey = Injection.provideControllerKey();
        // The controller key is looked up through Injection on every call, and a missing key is
        // sent as an empty string.
        ControllerRequest request =
                new ControllerRequest<>(body.getId(),
                        controllerKey == null ? "" : controllerKey,
                        body, ResultCommon.class, flag);

        return it.executeRequest(request);
    }

    @Override
    public SingleSource<?> apply(ControllerConnectionsService it) {
        return sendRequest(it);
    }
}
