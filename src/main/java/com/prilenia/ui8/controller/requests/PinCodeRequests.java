/*
 * Sends PIN code changes for a device item to the controller as RxJava Singles: adding or removing
 * a code, and adding or deleting a restriction. Each method builds its body with HubReqBodyBuilder
 * at call time. It then flatMaps the connections service from Injection into a request Function
 * that wraps and executes the body, subscribing on the network scheduler and delivering on the
 * main one. Only the request manager is stored, and only its schedulers are used.
 */
package com.prilenia.ui8.controller.requests;

import com.prilenia.ui8.mvvm.data.data_source.source.remote.ws.NmaRequestManager;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.nma.models.pojo.ResultCommon;
import com.lordemex.data.ezlo.hub.nma.models.request.builder.HubReqBodyBuilder;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.pincodes.AddRestrictionModel;
import com.lordemex.data.models.devices.pincodes.PinCode;
import com.lordemex.data.service.mios.ws.atom_device.pin_code.RestrictionPinCodeMap;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * All four pin code Functions used here pass ResultCommon.class, so every method returns
 * Single<ResultCommon>.
 */
public final class PinCodeRequests {
  /**
   * Source of the network and main schedulers for every chain built here.
   */
  private final NmaRequestManager requestManager;

  public PinCodeRequests(NmaRequestManager nmaRequestManager) {
    Intrinsics.checkNotNullParameter(nmaRequestManager, "nmaRequestManager");
    this.requestManager = nmaRequestManager;
  }

  public final Single<ResultCommon> addPinCode(PinCode pinCode, String itemId) {
    Intrinsics.checkNotNullParameter(pinCode, "pinCode");
    Intrinsics.checkNotNullParameter(itemId, "itemId");
    NmaRequestManager requestManager = this.requestManager;
    // pinCode and itemId go straight to the builder. Apart from the null checks, nothing about the
    // code's contents is validated here.
    WsRequestBody body = HubReqBodyBuilder.INSTANCE.addNewPinCode(pinCode, itemId);
    Single<ResultCommon> result = Injection.provideControllerConnectionsService()
        .flatMap(new AddPinCodeRequest(body, false))
        .subscribeOn(requestManager.getRxSchedulers().getNetwork())
        .observeOn(requestManager.getRxSchedulers().getMain());
    Intrinsics.checkNotNullExpressionValue(result, "requestBody: WsRequestBo\u2026erveOn(rxSchedulers.main)");
    return result;
  }

  public final Single<ResultCommon> addRestrictionPinCode(AddRestrictionModel restrictionModel, RestrictionPinCodeMap oldPinCodeRestriction, String itemDaily, String itemWeekly) {
    Intrinsics.checkNotNullParameter(restrictionModel, "restrictionModel");
    Intrinsics.checkNotNullParameter(oldPinCodeRestriction, "oldPinCodeRestriction");
    Intrinsics.checkNotNullParameter(itemDaily, "itemDaily");
    Intrinsics.checkNotNullParameter(itemWeekly, "itemWeekly");
    NmaRequestManager requestManager = this.requestManager;
    // The new model, the previous restriction map and both the daily and weekly item ids must be
    // non-null. All of them are handed to the builder together.
    WsRequestBody body = HubReqBodyBuilder.INSTANCE.addRestrictionPinCode(restrictionModel, oldPinCodeRestriction, itemDaily, itemWeekly);
    Single<ResultCommon> result = Injection.provideControllerConnectionsService()
        .flatMap(new AddRestrictionPinCodeRequest(body, false))
        .subscribeOn(requestManager.getRxSchedulers().getNetwork())
        .observeOn(requestManager.getRxSchedulers().getMain());
    Intrinsics.checkNotNullExpressionValue(result, "requestBody: WsRequestBo\u2026erveOn(rxSchedulers.main)");
    return result;
  }

  public final Single<ResultCommon> removePinCode(PinCode pinCode, String itemId) {
    Intrinsics.checkNotNullParameter(pinCode, "pinCode");
    Intrinsics.checkNotNullParameter(itemId, "itemId");
    NmaRequestManager requestManager = this.requestManager;
    // The controller key is not read here. RemovePinCodeRequest reads it only when the subscribed
    // service emits.
    WsRequestBody body = HubReqBodyBuilder.INSTANCE.removePinCode(pinCode, itemId);
    Single<ResultCommon> result = Injection.provideControllerConnectionsService()
        .flatMap(new RemovePinCodeRequest(body, false))
        .subscribeOn(requestManager.getRxSchedulers().getNetwork())
        .observeOn(requestManager.getRxSchedulers().getMain());
    Intrinsics.checkNotNullExpressionValue(result, "requestBody: WsRequestBo\u2026erveOn(rxSchedulers.main)");
    return result;
  }

  /**
   * userNumber and isForAll are primitives, so only the three object parameters are null-checked.
   * The old restriction map is passed through to the builder.
   */
  public final Single<ResultCommon> deleteRestrictionPinCode(String itemId, String userCode, int userNumber, boolean isForAll, RestrictionPinCodeMap oldPinCodeRestriction) {
    Intrinsics.checkNotNullParameter(itemId, "itemId");
    Intrinsics.checkNotNullParameter(userCode, "userCode");
    Intrinsics.checkNotNullParameter(oldPinCodeRestriction, "oldPinCodeRestriction");
    NmaRequestManager requestManager = this.requestManager;
    WsRequestBody body = HubReqBodyBuilder.INSTANCE.deleteRestrictionPinCode(itemId, userCode, userNumber, isForAll, oldPinCodeRestriction);
    // Resubscribing resends the body built above with the same id. It is not rebuilt from current
    // arguments.
    Single<ResultCommon> result = Injection.provideControllerConnectionsService()
        .flatMap(new DeleteRestrictionPinCodeRequest(body, false))
        .subscribeOn(requestManager.getRxSchedulers().getNetwork())
        .observeOn(requestManager.getRxSchedulers().getMain());
    Intrinsics.checkNotNullExpressionValue(result, "requestBody: WsRequestBo\u2026erveOn(rxSchedulers.main)");
    return result;
  }
}
