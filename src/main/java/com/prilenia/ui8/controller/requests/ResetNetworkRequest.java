/*
 * Wraps a network-reset body in a ControllerRequest and runs it once the connections service
 * emits. NetworkRequests.resetNetwork creates it with false for the flag.
 */
package com.prilenia.ui8.controller.requests;

import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.ControllerConnectionsService;
import com.lordemex.data.ezlo.hub.nma.models.pojo.ResultCommon;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody;
import com.lordemex.data.ezlo.models.ControllerRequest;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ResetNetworkRequest<T, R> implements Function {
  final WsRequestBody body;

  final boolean flag;

  public ResetNetworkRequest(WsRequestBody body, boolean flag) {
    this.body = body;
    this.flag = flag;
  }

  /**
   * The key is looked up each time this runs, and null becomes an empty string. ResultCommon.class
   * matches the caller's Single<ResultCommon>.
   */
  public final SingleSource<? extends T> sendRequest(ControllerConnectionsService connectionsService) {
    Intrinsics.checkNotNullParameter(connectionsService, "it");
    String key;
    ControllerRequest request;
    request = new ControllerRequest<>(body.getId(), (key = Injection.provideControllerKey()) == null ? "" : key, body, ResultCommon.class, flag);
    return connectionsService.executeRequest(request);
  }

  @Override
  public Object apply(Object service) {
    return sendRequest((ControllerConnectionsService)service);
  }

}
