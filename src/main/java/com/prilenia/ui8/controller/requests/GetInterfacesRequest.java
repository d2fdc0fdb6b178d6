/*
 * Executes an interface-listing body on the connections service when used as a flatMap Function.
 * NetworkRequests.getInterfaces creates it and passes false, and the response is typed as
 * Interfaces.
 */
package com.prilenia.ui8.controller.requests;

import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.ControllerConnectionsService;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Interfaces;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody;
import com.lordemex.data.ezlo.models.ControllerRequest;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class GetInterfacesRequest<T, R> implements Function {
  final WsRequestBody body;

  final boolean flag;

  public GetInterfacesRequest(WsRequestBody body, boolean flag) {
    this.body = body;
    this.flag = flag;
  }

  /**
   * This is the only Function here that passes Interfaces.class, matching Single<Interfaces> in
   * getInterfaces. A null controller key is sent as an empty string.
   */
  public final SingleSource<? extends T> sendRequest(ControllerConnectionsService connectionsService) {
    Intrinsics.checkNotNullParameter(connectionsService, "it");
    String key;
    ControllerRequest request;
    request = new ControllerRequest<>(body.getId(), (key = Injection.provideControllerKey()) == null ? "" : key, body, Interfaces.class, flag);
    return connectionsService.executeRequest(request);
  }

  @Override
  public Object apply(Object service) {
    return sendRequest((ControllerConnectionsService)service);
  }

}
