package com.prilenia.ui8.controller.requests;

import com.prilenia.ui8.mvvm.data.data_source.source.remote.ws.NmaRequestManager;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.nma.models.pojo.ResultCommon;
import com.lordemex.data.ezlo.hub.nma.models.request.builder.HubReqBodyBuilder;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.pincodes.AddRestrictionModel;
import com.lordemex.data.models.devices.pincodes.PinCode;
import com.lordemex.data.service.mios.ws.atom_device.pin_code.RestrictionPinCodeMap;

import g.a.y;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pin code calls follow the same shape as NetworkRequests, but their bodies come from
 * HubReqBodyBuilder, and every reply is ResultCommon.
 */
public final class PinCodeRequests {
  private final NmaRequestManager requestManager;

  public PinCodeRequests(NmaRequestManager nmaRequestManager) {
    // A null manager is rejected here, since every method reads its schedulers.
    Intrinsics.e(nmaRequestManager, "nmaRequestManager");
    this.requestManager = nmaRequestManager;
  }

  public final y<ResultCommon> addPinCode(PinCode pinCode, String itemId) {
    Intrinsics.e(pinCode, "pinCode");
    Intrinsics.e(itemId, "itemId");
    NmaRequestManager requestManager = this.requestManager;
    WsRequestBody body = HubReqBodyBuilder.INSTANCE.addNewPinCode(pinCode, itemId);
    // The request is sent only on subscribe and is sent again on each new subscription.
    y<ResultCommon> result = Injection.provideControllerConnectionsService()
        .w(new AddPinCodeRequest(body, false))
        .S(requestManager.getRxSchedulers().c())
        .G(requestManager.getRxSchedulers().b());
    Intrinsics.d(result, "requestBody: WsRequestBo\u2026erveOn(rxSchedulers.main)");
    return result;
  }

  /**
   * All four arguments must be non-null; the old restriction map is passed to the builder along
   * with the new model.
   */
  public final y<ResultCommon> addRestrictionPinCode(AddRestrictionModel restrictionModel, RestrictionPinCodeMap oldPinCodeRestriction, String itemDaily, String itemWeekly) {
    Intrinsics.e(restrictionModel, "restrictionModel");
    Intrinsics.e(oldPinCodeRestriction, "oldPinCodeRestriction");
    Intrinsics.e(itemDaily, "itemDaily");
    Intrinsics.e(itemWeekly, "itemWeekly");
    NmaRequestManager requestManager = this.requestManager;
    WsRequestBody body = HubReqBodyBuilder.INSTANCE.addRestrictionPinCode(restrictionModel, oldPinCodeRestriction, itemDaily, itemWeekly);
    y<ResultCommon> result = Injection.provideControllerConnectionsService()
        .w(new AddRestrictionPinCodeRequest(body, false))
        .S(requestManager.getRxSchedulers().c())
        .G(requestManager.getRxSchedulers().b());
    // This only throws if the chain returned null; otherwise the result is returned as is.
    Intrinsics.d(result, "requestBody: WsRequestBo\u2026erveOn(rxSchedulers.main)");
    return result;
  }

  public final y<ResultCommon> removePinCode(PinCode pinCode, String itemId) {
    Intrinsics.e(pinCode, "pinCode");
    Intrinsics.e(itemId, "itemId");
    NmaRequestManager requestManager = this.requestManager;
    WsRequestBody body = HubReqBodyBuilder.INSTANCE.removePinCode(pinCode, itemId);
    y<ResultCommon> result = Injection.provideControllerConnectionsService()
        .w(new RemovePinCodeRequest(body, false))
        .S(requestManager.getRxSchedulers().c())
        .G(requestManager.getRxSchedulers().b());
    Intrinsics.d(result, "requestBody: WsRequestBo\u2026erveOn(rxSchedulers.main)");
    return result;
  }

  /**
   * userNumber and isForAll are primitives, so only the object arguments are null-checked.
   */
  public final y<ResultCommon> deleteRestrictionPinCode(String itemId, String userCode, int userNumber, boolean isForAll, RestrictionPinCodeMap oldPinCodeRestriction) {
    Intrinsics.e(itemId, "itemId");
    Intrinsics.e(userCode, "userCode");
    Intrinsics.e(oldPinCodeRestriction, "oldPinCodeRestriction");
    NmaRequestManager requestManager = this.requestManager;
    WsRequestBody body = HubReqBodyBuilder.INSTANCE.deleteRestrictionPinCode(itemId, userCode, userNumber, isForAll, oldPinCodeRestriction);
    y<ResultCommon> result = Injection.provideControllerConnectionsService()
        .w(new DeleteRestrictionPinCodeRequest(body, false))
        .S(requestManager.getRxSchedulers().c())
        .G(requestManager.getRxSchedulers().b());
    Intrinsics.d(result, "requestBody: WsRequestBo\u2026erveOn(rxSchedulers.main)");
    return result;
  }
}
