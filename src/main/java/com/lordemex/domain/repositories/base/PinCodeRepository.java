package com.lordemex.domain.repositories.base;

import com.lordemex.data.ezlo.hub.nma.models.request.pojo.pincodes.AddRestrictionModel;
import com.lordemex.data.models.devices.pincodes.PinCode;
import com.lordemex.domain.useCases.controllers.device.models.PinCodeList;

import g.a.y;

/**
 * Pin codes are scoped to a device id; create and update emit a string result.
 */
public interface PinCodeRepository {

    y<PinCodeList> getPinCodes(String deviceId);


    g.a.b_2 deletePinCode(PinCode pinCode, String deviceId);

    y<String> updatePinCode(PinCode pinCode, String deviceId);

    y<String> createPinCode(String pinCodeName, String code, String deviceId);

    /**
     * Synchronous check, unlike the other members.
     */
    boolean isPinCodeValid(String userId, String inputCode);

    y<String> addRestriction(AddRestrictionModel restriction);
}
