/*
 * Wraps a prepared list-provisioning request body in a ControllerRequest that expects a
 * SmartStartProvisioning reply, and runs it on the ControllerConnectionsService it is given. An
 * instance can be handed directly to flatMap on a Single of that service, because apply only
 * delegates to sendRequest.
 */
package com.prilenia.ui.restrictions;

import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.ControllerConnectionsService;
import com.lordemex.data.ezlo.hub.nma.models.pojo.SmartStartProvisioning;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody;
import com.lordemex.data.ezlo.models.ControllerRequest;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ListProvisioningRequest<T, R> implements Function<ControllerConnectionsService, SingleSource<?>> {

    final WsRequestBody body;
    final boolean flag;

    public ListProvisioningRequest(WsRequestBody body, boolean flag) {
        this.body = body;
        this.flag = flag;
    }

    public final SingleSource<? extends T> sendRequest(ControllerConnectionsService it) {
        Intrinsics.checkNotNullParameter(it, "it");

        String controllerKey = Injection.provideControllerKey();
        // The controller key is fetched from Injection on each call, and a null key is replaced by
        // an empty string before the request is built.
        ControllerRequest request =
                new ControllerRequest<>(body.getId(),
                        controllerKey == null ? "" : controllerKey,
                        body, SmartStartProvisioning.class, flag);

        return it.executeRequest(request);
    }

    @Override
    public SingleSource<?> apply(ControllerConnectionsService it) {
        return sendRequest(it);
    }
}
