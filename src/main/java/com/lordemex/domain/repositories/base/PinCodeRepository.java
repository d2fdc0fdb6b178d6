/*
 * Declares PIN-code access per device id. The list is fetched as a Single, deletion returns a
 * Completable, and updates and restriction changes answer with a Single<String>. isPinCodeValid is
 * the one synchronous call: it checks an input code for a user id and returns a plain boolean.
 */
package com.lordemex.domain.repositories.base;

import com.lordemex.data.ezlo.hub.nma.models.request.pojo.pincodes.AddRestrictionModel;
import com.lordemex.data.models.devices.pincodes.PinCode;
import com.lordemex.domain.useCases.controllers.device.models.PinCodeList;

import io.reactivex.Single;

public interface PinCodeRepository {

    Single<PinCodeList> getPinCodes(String deviceId);


    io.reactivex.Completable deletePinCode(PinCode pinCode, String deviceId);

    Single<String> updatePinCode(PinCode pinCode, String deviceId);

    /**
     * Needs three ids: the restriction, the device and the PIN code.
     */
    Single<String> deleteRestriction(String restrictionPinCodeId, String deviceId, String pinCodeId);

    boolean isPinCodeValid(String userId, String inputCode);

    Single<String> addRestriction(AddRestrictionModel restriction);
}
