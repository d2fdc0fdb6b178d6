/*
 * Sends network commands to the controller and returns each one as an RxJava Single: interface
 * listing, Wi-Fi connection and scanning, reset, enable state and PIN change. Each method first
 * builds its body with NetworkReqBodyBuilder. It then flatMaps the connections service Single from
 * Injection into an operation-specific Function, which wraps the body in a ControllerRequest and
 * executes it. The request manager is the only stored state, and only its schedulers are used.
 */
package com.prilenia.ui8.controller.requests;

import com.prilenia.ui8.mvvm.data.data_source.source.remote.ws.NmaRequestManager;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.nma.models.pojo.EnabledStatus;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Interfaces;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Network;
import com.lordemex.data.ezlo.hub.nma.models.pojo.ResultCommon;
import com.lordemex.data.ezlo.hub.nma.models.request.builder.NetworkReqBodyBuilder;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each method builds a request body, hands it to the controller connections service, and returns a
 * Single that subscribes on one scheduler from the request manager and observes on another.
 */
public final class NetworkRequests {
  /**
   * Held only for its network and main schedulers. No other state survives between calls, so
   * methods don't affect each other.
   */
  private final NmaRequestManager requestManager;

  public NetworkRequests(NmaRequestManager nmaRequestManager) {
    // A null manager fails here, at construction, instead of on the first request.
    Intrinsics.checkNotNullParameter(nmaRequestManager, "nmaRequestManager");
    this.requestManager = nmaRequestManager;
  }

  /**
   * The body and the service Single are obtained when this method runs. The controller key is read
   * later, inside GetInterfacesRequest, once the service emits. The false flag goes through
   * unchanged to ControllerRequest.
   */
  public final Single<Interfaces> getInterfaces() {
    NmaRequestManager requestManager = this.requestManager;
    WsRequestBody body = NetworkReqBodyBuilder.INSTANCE.getInterfaces();
    // Nothing is sent until the returned Single is subscribed; each subscription sends the request once
    // more.
    Single<Interfaces> result = Injection.provideControllerConnectionsService()
        .flatMap(new GetInterfacesRequest(body, false))
        .subscribeOn(requestManager.getRxSchedulers().getNetwork())
        .observeOn(requestManager.getRxSchedulers().getMain());
    // Guards the assembled chain against null. The string is only the message this check reports.
    Intrinsics.checkNotNullExpressionValue(result, "requestBody: WsRequestBo\u2026erveOn(rxSchedulers.main)");
    return result;
  }

  public final Single<ResultCommon> connectToWifi(String interfaceId, Network network) {
    Intrinsics.checkNotNullParameter(interfaceId, "interfaceId");
    Intrinsics.checkNotNullParameter(network, "network");
    NmaRequestManager requestManager = this.requestManager;
    // interfaceId and network are null-checked before the builder runs, so a null argument throws
    // here rather than inside the builder.
    WsRequestBody body = NetworkReqBodyBuilder.INSTANCE.connectToWifiNetwork(interfaceId, network);
    // observeOn comes last, so both success and error reach the subscriber on the main scheduler.
    // subscribeOn still makes the upstream subscription start on the network scheduler.
    Single<ResultCommon> result = Injection.provideControllerConnectionsService()
        .flatMap(new ConnectWifiRequest(body, false))
        .subscribeOn(requestManager.getRxSchedulers().getNetwork())
        .observeOn(requestManager.getRxSchedulers().getMain());
    Intrinsics.checkNotNullExpressionValue(result, "requestBody: WsRequestBo\u2026erveOn(rxSchedulers.main)");
    return result;
  }

  public final Single<ResultCommon> resetNetwork(String interfaceId) {
    Intrinsics.checkNotNullParameter(interfaceId, "interfaceId");
    NmaRequestManager requestManager = this.requestManager;
    // Same chain as getInterfaces, but typed as ResultCommon because ResetNetworkRequest passes
    // ResultCommon.class.
    WsRequestBody body = NetworkReqBodyBuilder.INSTANCE.resetNetwork(interfaceId);
    Single<ResultCommon> result = Injection.provideControllerConnectionsService()
        .flatMap(new ResetNetworkRequest(body, false))
        .subscribeOn(requestManager.getRxSchedulers().getNetwork())
        .observeOn(requestManager.getRxSchedulers().getMain());
    Intrinsics.checkNotNullExpressionValue(result, "requestBody: WsRequestBo\u2026erveOn(rxSchedulers.main)");
    return result;
  }

  /**
   * EnabledStatus is an object parameter, so it is null-checked like interfaceId. The builder
   * receives it as given.
   */
  public final Single<ResultCommon> setNetworkEnabled(String interfaceId, EnabledStatus enabled) {
    Intrinsics.checkNotNullParameter(interfaceId, "interfaceId");
    Intrinsics.checkNotNullParameter(enabled, "enabled");
    NmaRequestManager requestManager = this.requestManager;
    WsRequestBody body = NetworkReqBodyBuilder.INSTANCE.setNetworkEnabled(interfaceId, enabled);
    Single<ResultCommon> result = Injection.provideControllerConnectionsService()
        .flatMap(new SetNetworkEnabledRequest(body, false))
        .subscribeOn(requestManager.getRxSchedulers().getNetwork())
        .observeOn(requestManager.getRxSchedulers().getMain());
    Intrinsics.checkNotNullExpressionValue(result, "requestBody: WsRequestBo\u2026erveOn(rxSchedulers.main)");
    return result;
  }

  /**
   * The old and new PIN go into a single body, so one request carries the whole change. Any of the
   * three null arguments throws before anything is built.
   */
  public final Single<ResultCommon> setPinCode(String interfaceId, String oldPin, String newPin) {
    Intrinsics.checkNotNullParameter(interfaceId, "interfaceId");
    Intrinsics.checkNotNullParameter(oldPin, "oldPin");
    Intrinsics.checkNotNullParameter(newPin, "newPin");
    NmaRequestManager requestManager = this.requestManager;
    WsRequestBody body = NetworkReqBodyBuilder.INSTANCE.setPinCode(interfaceId, oldPin, newPin);
    Single<ResultCommon> result = Injection.provideControllerConnectionsService()
        .flatMap(new SetPinCodeRequest(body, false))
        .subscribeOn(requestManager.getRxSchedulers().getNetwork())
        .observeOn(requestManager.getRxSchedulers().getMain());
    Intrinsics.checkNotNullExpressionValue(result, "requestBody: WsRequestBo\u2026erveOn(rxSchedulers.main)");
    return result;
  }

  /**
   * Start and stop scan differ only in the builder method and the Function class. Neither waits
   * for the other, so callers that need an order must chain the returned Singles.
   */
  public final Single<ResultCommon> startWifiScan(String interfaceId) {
    Intrinsics.checkNotNullParameter(interfaceId, "interfaceId");
    NmaRequestManager requestManager = this.requestManager;
    WsRequestBody body = NetworkReqBodyBuilder.INSTANCE.startWifiScan(interfaceId);
    Single<ResultCommon> result = Injection.provideControllerConnectionsService()
        .flatMap(new StartWifiScanRequest(body, false))
        .subscribeOn(requestManager.getRxSchedulers().getNetwork())
        .observeOn(requestManager.getRxSchedulers().getMain());
    Intrinsics.checkNotNullExpressionValue(result, "requestBody: WsRequestBo\u2026erveOn(rxSchedulers.main)");
    return result;
  }

  public final Single<ResultCommon> stopWifiScan(String interfaceId) {
    Intrinsics.checkNotNullParameter(interfaceId, "interfaceId");
    NmaRequestManager requestManager = this.requestManager;
    // Because the body is built eagerly, resubscribing to the returned Single resends this same
    // body object, with the same id.
    WsRequestBody body = NetworkReqBodyBuilder.INSTANCE.stopWifiScan(interfaceId);
    Single<ResultCommon> result = Injection.provideControllerConnectionsService()
        .flatMap(new StopWifiScanRequest(body, false))
        .subscribeOn(requestManager.getRxSchedulers().getNetwork())
        .observeOn(requestManager.getRxSchedulers().getMain());
    Intrinsics.checkNotNullExpressionValue(result, "requestBody: WsRequestBo\u2026erveOn(rxSchedulers.main)");
    return result;
  }
}
