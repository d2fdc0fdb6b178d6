/*
 * Builds reload parameters with PairingRequests and returns the string stream that
 * changePairModeWithSessionKey produces for them. The Kotlin not-null checks stop execute at once
 * if either call returns null.
 */
package com.lordemex.domain.controllerpicture;

import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.pairing.PairingRequests;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

public final class ControllerPictureRequest implements UseCase<String> {

   @Override
   public Observable<String> execute() {
      Map<String, String> params = PairingRequests.buildReloadParams();
      Intrinsics.checkNotNullExpressionValue(params, "getReloadParams()");
      Observable<String> request = PairingRequests.changePairModeWithSessionKey(params);
      Intrinsics.checkNotNullExpressionValue(request, "createRequest(params)");
      return request;
   }


}
