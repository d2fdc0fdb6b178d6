/*
 * Forwards pin code and restriction operations to the NMA or the MMS pin code repository,
 * selecting one anew for each call from the controller firmware check. All but one method return
 * the delegate's Rx type untouched. isPinCodeValid answers synchronously on the calling thread.
 */
package com.prilenia.ui8.repository;

import com.prilenia.ui8.devices.mms.PinCodeMmsRepository;
import com.prilenia.ui.restrictions.PinCodeRestrictionRepository;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.pincodes.AddRestrictionModel;
import com.lordemex.data.models.devices.pincodes.PinCode;
import com.lordemex.domain.repositories.base.PinCodeRepository;
import com.lordemex.domain.useCases.controllers.device.models.PinCodeList;

import io.reactivex.Completable;
import io.reactivex.Single;

public final class PinCodeRepositoryImpl extends RepositoryBase implements PinCodeRepository {
    private final PinCodeRestrictionRepository pinCodeNmaRepository;
    private final PinCodeMmsRepository pinCodeMmsRepository;

    public PinCodeRepositoryImpl(PinCodeRestrictionRepository pinCodeNmaRepository, PinCodeMmsRepository pinCodeMmsRepository) {
        super();
        this.pinCodeNmaRepository = pinCodeNmaRepository;
        this.pinCodeMmsRepository = pinCodeMmsRepository;
    }

    @Override
    public Single<String> addRestriction(AddRestrictionModel restrictionModel) {
        return activeRepo().addRestriction(restrictionModel);
    }

    @Override
    public boolean isPinCodeValid(String deviceId, String pinCodeId) {
        // This runs on the calling thread and returns whatever the active repository decides, with
        // no scheduler applied.
        return activeRepo().isPinCodeValid(deviceId, pinCodeId);
    }

    @Override
    public Single<PinCodeList> getPinCodes(String deviceId) {
        return activeRepo().getPinCodes(deviceId);
    }

    @Override
    public Single<String> updatePinCode(PinCode pinCode, String itemId) {
        return activeRepo().updatePinCode(pinCode, itemId);
    }

    @Override
    public Single<String> deleteRestriction(String restrictionPinCodeId, String deviceId, String pinCodeId) {
        // All three ids are passed through in the same order; this class checks none of them.
        return activeRepo().deleteRestriction(restrictionPinCodeId, deviceId, pinCodeId);
    }

    @Override
    public Completable deletePinCode(PinCode pinCode, String itemId) {
        return activeRepo().deletePinCode(pinCode, itemId);
    }

    // New firmware is served by the NMA repository, older firmware by MMS
    private PinCodeRepository activeRepo() {
        // Both fields must implement PinCodeRepository for this conditional to compile. A firmware
        // change between calls moves later calls to the other repository.
        return ControllerUtils.isOnNewFirmware() ? pinCodeNmaRepository : pinCodeMmsRepository;
    }
}
