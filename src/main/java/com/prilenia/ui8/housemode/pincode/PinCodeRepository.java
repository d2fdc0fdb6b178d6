/*
 * Wraps door-lock pin-code use cases and reads a device's pin codes from its HTTP state map. Each
 * add or delete method builds one use case per call, replaces a null name, pin or user-code id
 * with an empty string, and returns the use case's RxJava 1 String stream unchanged.
 * getPinCodeListForDevice fetches the HTTP devices, picks the one whose string id matches, and has
 * readPinCodeList turn its DoorLock1 PinCodes state into a PinCodeList.
 */
package com.prilenia.ui8.housemode.pincode;

import com.lordemex.data.ezlo.hub.nma.models.request.pojo.pincodes.AddRestrictionModel;
import com.lordemex.data.models.devices.pincodes.PinCode;
import com.lordemex.data.service.mios.models.controller.userdata.device.DeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.domain.pincodes.UserPinSetter;
import com.lordemex.domain.pincodes.PinValiditySetter;
import com.lordemex.domain.pincodes.PinClearer;
import com.lordemex.domain.pincodes.PinValidityClearer;
import com.lordemex.domain.devices.HttpDevicesUseCase;
import com.lordemex.domain.useCases.controllers.device.models.PinCodeList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

public final class PinCodeRepository {

    // Reads the door lock's "PinCodes" state; an absent state or value gives an empty list.
    private PinCodeList readPinCodeList(HttpDevice device) {
        PinCodeList list = new PinCodeList();
        // A null states map fails this Kotlin not-null check with an exception, so only a device
        // that has states can be read.
        Map<String, Map<String, HttpDeviceState>> states = device.states;
        Intrinsics.checkNotNullExpressionValue(states, "device.states");
        List<PinCode> pinCodeList = new ArrayList<>();
        // containsKey is checked first and get can still return null, so the lock map and the
        // PinCodes entry are both null-guarded before the value is parsed.
        if (states.containsKey("urn:micasaverde-com:serviceId:DoorLock1")) {
            Map<String, HttpDeviceState> lockStates = states.get("urn:micasaverde-com:serviceId:DoorLock1");
            DeviceState pinCodesState = lockStates == null ? null : lockStates.get("PinCodes");
            if (pinCodesState != null && pinCodesState.value != null) {
                // The raw state string is parsed together with device.idPK, not the string id used
                // to find the device.
                pinCodeList = PinCode.convertToPinCodesList(pinCodesState.value, device.idPK);
                Intrinsics.checkNotNullExpressionValue(pinCodeList, "{\n            PinCode.co\u2026\", device.idPK)\n        }");
            }
        }
        list.setPinCodeList(pinCodeList);
        // deviceId is set to idPK even when no pin codes were found, so an empty list still names
        // its device.
        list.setDeviceId(device.idPK);
        return list;
    }

    public final Observable<String> addPinCode(PinCode pinCode) {
        Intrinsics.checkNotNullParameter(pinCode, "pinCode");
        // A null name or pin becomes an empty string, and the device id is passed in its toString
        // form.
        Observable<String> perform = new UserPinSetter(pinCode.name == null ? "" : pinCode.name, pinCode.pinCode == null ? "" : pinCode.pinCode, pinCode.deviceId.toString()).execute();
        Intrinsics.checkNotNullExpressionValue(perform, "AddPinCodeKeyPadUseCase(\u2026eId.toString()).perform()");
        return perform;
    }

    public final Observable<String> addPinCodeRestriction(AddRestrictionModel restrictionPinCode) {
        Intrinsics.checkNotNullParameter(restrictionPinCode, "restrictionPinCode");
        Observable<String> perform = new PinValiditySetter(restrictionPinCode).execute();
        Intrinsics.checkNotNullExpressionValue(perform, "AddPinCodeRestrictionUse\u2026rictionPinCode).perform()");
        return perform;
    }

    public final Observable<String> deletePinCode(PinCode pinCode) {
        Intrinsics.checkNotNullParameter(pinCode, "pinCode");
        // A null userCodeId becomes an empty string before the clearer is built.
        Observable<String> perform = new PinClearer(pinCode.userCodeId == null ? "" : pinCode.userCodeId, pinCode.deviceId.toString()).execute();
        Intrinsics.checkNotNullExpressionValue(perform, "DeletePinCodeKeyPadUseCa\u2026eId.toString()).perform()");
        return perform;
    }

    public final Observable<String> deletePinCodeRestriction(String restrictionId, String deviceId, String pinCodeId) {
        Intrinsics.checkNotNullParameter(restrictionId, "restrictionId");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(pinCodeId, "pinCodeId");
        // All three ids are passed to the clearer as given, after the not-null checks.
        Observable<String> perform = new PinValidityClearer(restrictionId, deviceId, pinCodeId).execute();
        Intrinsics.checkNotNullExpressionValue(perform, "DeletePinCodeRestriction\u2026eId, pinCodeId).perform()");
        return perform;
    }

    public final Observable<PinCodeList> getPinCodeListForDevice(String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        // Each device list is flattened and filtered by the string id. first() then takes the first
        // match, so duplicate ids resolve to the first device.
        Observable<PinCodeList> pinCodeLists = new HttpDevicesUseCase().execute().flatMapIterable(devices -> devices).filter(it -> {
            return Boolean.valueOf(Intrinsics.areEqual(it.id, deviceId));
        }).first().map(device -> {
            Intrinsics.checkNotNullExpressionValue(device, "device");
            return readPinCodeList(device);
        }).onErrorReturn(it -> new PinCodeList());
        Intrinsics.checkNotNullExpressionValue(pinCodeLists, "GetHttpDevicesUseCase().\u2026rReturn { PinCodeList() }");
        return pinCodeLists;
    }
}
