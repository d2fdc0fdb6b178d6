package com.prilenia.ui8.controller.requests;

import com.prilenia.ui8.mvvm.data.data_source.source.remote.ws.NmaRequestManager;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.nma.models.pojo.EnabledStatus;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Interfaces;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Network;
import com.lordemex.data.ezlo.hub.nma.models.pojo.ResultCommon;
import com.lordemex.data.ezlo.hub.nma.models.request.builder.NetworkReqBodyBuilder;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody;

import g.a.y;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each method builds a request body, hands it to the controller connections service, and returns a
 * y that subscribes on one scheduler from the request manager and observes on another.
 */
public final class NetworkRequests {
  private final NmaRequestManager requestManager;

  public NetworkRequests(NmaRequestManager nmaRequestManager) {
    // Throws at construction if the manager is null, so later calls never check it.
    Intrinsics.e(nmaRequestManager, "nmaRequestManager");
    this.requestManager = nmaRequestManager;
  }

  /**
   * The controller connections service is fetched again from Injection on every call; this class
   * holds none of it.
   */
  public final y<Interfaces> getInterfaces() {
    NmaRequestManager requestManager = this.requestManager;
    WsRequestBody body = NetworkReqBodyBuilder.INSTANCE.getInterfaces();
    // Nothing is sent until the returned y is subscribed; each subscription sends the request once
    // more.
    y<Interfaces> result = Injection.provideControllerConnectionsService()
        .w(new GetInterfacesRequest(body, false))
        .S(requestManager.getRxSchedulers().c())
        .G(requestManager.getRxSchedulers().b());
    // The message only names the failing expression if the chain returned null; a non-null result
    // passes through unchanged.
    Intrinsics.d(result, "requestBody: WsRequestBo\u2026erveOn(rxSchedulers.main)");
    return result;
  }

  /**
   * Both arguments are checked for null before the body is built, so a null fails here and not
   * inside the builder.
   */
  public final y<ResultCommon> connectToWifi(String interfaceId, Network network) {
    Intrinsics.e(interfaceId, "interfaceId");
    Intrinsics.e(network, "network");
    NmaRequestManager requestManager = this.requestManager;
    WsRequestBody body = NetworkReqBodyBuilder.INSTANCE.connectToWifiNetwork(interfaceId, network);
    y<ResultCommon> result = Injection.provideControllerConnectionsService()
        .w(new ConnectWifiRequest(body, false))
        .S(requestManager.getRxSchedulers().c())
        .G(requestManager.getRxSchedulers().b());
    Intrinsics.d(result, "requestBody: WsRequestBo\u2026erveOn(rxSchedulers.main)");
    return result;
  }

  public final y<ResultCommon> resetNetwork(String interfaceId) {
    Intrinsics.e(interfaceId, "interfaceId");
    NmaRequestManager requestManager = this.requestManager;
    WsRequestBody body = NetworkReqBodyBuilder.INSTANCE.resetNetwork(interfaceId);
    y<ResultCommon> result = Injection.provideControllerConnectionsService()
        .w(new ResetNetworkRequest(body, false))
        .S(requestManager.getRxSchedulers().c())
        .G(requestManager.getRxSchedulers().b());
    Intrinsics.d(result, "requestBody: WsRequestBo\u2026erveOn(rxSchedulers.main)");
    return result;
  }

  public final y<ResultCommon> setNetworkEnabled(String interfaceId, EnabledStatus enabled) {
    Intrinsics.e(interfaceId, "interfaceId");
    Intrinsics.e(enabled, "enabled");
    NmaRequestManager requestManager = this.requestManager;
    WsRequestBody body = NetworkReqBodyBuilder.INSTANCE.setNetworkEnabled(interfaceId, enabled);
    y<ResultCommon> result = Injection.provideControllerConnectionsService()
        .w(new SetNetworkEnabledRequest(body, false))
        .S(requestManager.getRxSchedulers().c())
        .G(requestManager.getRxSchedulers().b());
    Intrinsics.d(result, "requestBody: WsRequestBo\u2026erveOn(rxSchedulers.main)");
    return result;
  }

  /**
   * The old and new pins are passed to the builder as given; empty strings are not rejected here.
   */
  public final y<ResultCommon> setPinCode(String interfaceId, String oldPin, String newPin) {
    Intrinsics.e(interfaceId, "interfaceId");
    Intrinsics.e(oldPin, "oldPin");
    Intrinsics.e(newPin, "newPin");
    NmaRequestManager requestManager = this.requestManager;
    WsRequestBody body = NetworkReqBodyBuilder.INSTANCE.setPinCode(interfaceId, oldPin, newPin);
    y<ResultCommon> result = Injection.provideControllerConnectionsService()
        .w(new SetPinCodeRequest(body, false))
        .S(requestManager.getRxSchedulers().c())
        .G(requestManager.getRxSchedulers().b());
    Intrinsics.d(result, "requestBody: WsRequestBo\u2026erveOn(rxSchedulers.main)");
    return result;
  }

  /**
   * Start and stop scan take only the interface id and share the ResultCommon reply type, so a
   * caller cannot tell them apart by the result type.
   */
  public final y<ResultCommon> startWifiScan(String interfaceId) {
    Intrinsics.e(interfaceId, "interfaceId");
    NmaRequestManager requestManager = this.requestManager;
    WsRequestBody body = NetworkReqBodyBuilder.INSTANCE.startWifiScan(interfaceId);
    y<ResultCommon> result = Injection.provideControllerConnectionsService()
        .w(new StartWifiScanRequest(body, false))
        .S(requestManager.getRxSchedulers().c())
        .G(requestManager.getRxSchedulers().b());
    Intrinsics.d(result, "requestBody: WsRequestBo\u2026erveOn(rxSchedulers.main)");
    return result;
  }

  public final y<ResultCommon> stopWifiScan(String interfaceId) {
    Intrinsics.e(interfaceId, "interfaceId");
    NmaRequestManager requestManager = this.requestManager;
    WsRequestBody body = NetworkReqBodyBuilder.INSTANCE.stopWifiScan(interfaceId);
    y<ResultCommon> result = Injection.provideControllerConnectionsService()
        .w(new StopWifiScanRequest(body, false))
        .S(requestManager.getRxSchedulers().c())
        .G(requestManager.getRxSchedulers().b());
    Intrinsics.d(result, "requestBody: WsRequestBo\u2026erveOn(rxSchedulers.main)");
    return result;
  }
}
