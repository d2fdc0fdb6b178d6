/*
 * Implements PinCodeRepository by passing each call to a pin-code data source and converting its
 * RxJava 1 results to RxJava 2 types through RxJavaInterop. The two restriction calls take the
 * first emitted value, and isPinCodeValid answers without the data source.
 */
package com.prilenia.ui8.devices.mms;

import com.prilenia.ui8.repository.RepositoryBase;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.pincodes.AddRestrictionModel;
import com.lordemex.data.models.devices.pincodes.PinCode;
import com.lordemex.domain.repositories.base.PinCodeRepository;
import com.lordemex.domain.useCases.controllers.device.models.PinCodeList;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Completable;
import io.reactivex.Single;

public final class PinCodeMmsRepository extends RepositoryBase implements PinCodeRepository {
    private final com.prilenia.ui8.housemode.pincode.PinCodeRepository pinCodeMmsDataSource;
    
    public PinCodeMmsRepository(com.prilenia.ui8.housemode.pincode.PinCodeRepository pinCodeMmsDataSource) {
        super();
        this.pinCodeMmsDataSource = pinCodeMmsDataSource;
    }

    @Override
    public Single<String> addRestriction(AddRestrictionModel restrictionModel) {
        // firstOrError takes the first value and fails with NoSuchElementException if the source
        // completes without one.
        return RxJavaInterop.toV2Observable(this.pinCodeMmsDataSource.addPinCodeRestriction(restrictionModel)).firstOrError();
    }
    
    @Override
    public Single<PinCodeList> getPinCodes(String deviceId) {
        return RxJavaInterop.toV2Single(this.pinCodeMmsDataSource.getPinCodeListForDevice(deviceId).toSingle());
    }
    
    @Override
    public Single<String> updatePinCode(PinCode pinCode, String nextId) {
        // Only pinCode is passed to addPinCode; nextId has no effect on the request.
        return RxJavaInterop.toV2Single(this.pinCodeMmsDataSource.addPinCode(pinCode).toSingle());
    }
    
    @Override
    public Single<String> deleteRestriction(String restrictionPinCodeId, String deviceId, String pinCodeId) {
        return RxJavaInterop.toV2Observable(this.pinCodeMmsDataSource.deletePinCodeRestriction(restrictionPinCodeId, deviceId, pinCodeId)).firstOrError();
    }
    
    @Override
    public Completable deletePinCode(PinCode pinCode, String itemId) {
        // Only pinCode is passed on; itemId has no effect.
        return RxJavaInterop.toV2Completable(this.pinCodeMmsDataSource.deletePinCode(pinCode).toCompletable());
    }
    
    @Override
    public boolean isPinCodeValid(String deviceId, String pinCodeId) {
        // Returns true for any deviceId and pinCodeId without consulting the data source.
        return true;
    }
}
