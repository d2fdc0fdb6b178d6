/*
 * Wraps a prebuilt request body in a controller request and runs it on the connections service, as
 * an RxJava flatMap step. PinCodeRequests.addPinCode builds the body and passes false for the
 * flag.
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

public final class AddPinCodeRequest<T, R> implements Function {
  final WsRequestBody body;

  final boolean flag;

  public AddPinCodeRequest(WsRequestBody body, boolean flag) {
    this.body = body;
    this.flag = flag;
  }

  /**
   * Reads the controller key on every call, which happens when the upstream service emits. A null
   * key becomes an empty string, so the request is never built with a null key.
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
