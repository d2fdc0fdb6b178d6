/*
 * Sends the stored WsRequestBody through the emitted ControllerConnectionsService when used in
 * flatMap, expecting a Favorite reply. HubDeviceRequests.getFavorites passes that object on
 * without mapping.
 */
package com.prilenia.ui8.controller.requests;

import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.ControllerConnectionsService;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Favorite;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody;
import com.lordemex.data.ezlo.models.ControllerRequest;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class GetFavoritesRequest<T, R> implements Function {
    final WsRequestBody body;
    final boolean flag;

    public GetFavoritesRequest(WsRequestBody body, boolean flag) {
        this.body = body;
        this.flag = flag;
    }

    /**
     * The controller key is looked up each time, with null becoming an empty string. It is
     * combined with the body's id, the body and the flag.
     */
    public final SingleSource<? extends T> sendRequest(ControllerConnectionsService service) {
        String controllerKey;
        return service.executeRequest(new ControllerRequest(this.body.getId(), (controllerKey = Injection.provideControllerKey()) == null ? "" : controllerKey, this.body, Favorite.class, this.flag));
    }

    /**
     * Untyped flatMap entry. Any other argument type fails the cast with ClassCastException.
     */
    @Override
    public Object apply(Object service) {
        return sendRequest((ControllerConnectionsService) service);
    }
}
