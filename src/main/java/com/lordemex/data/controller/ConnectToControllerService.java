/*
 * Declares controller lookup and EULA calls, each returning an RxJava 1 Observable: listing
 * controllers, locating a device by model, electrical type and MAC address, validating a MAC
 * address, and fetching the EULA, its supported languages and its status.
 */
package com.lordemex.data.controller;

import com.lordemex.data.service.mios.http.controller.models.ControllerEula;
import com.lordemex.data.service.mios.http.controller.models.ControllerMacValidatorArray;
import com.lordemex.data.service.mios.http.controller.models.ControllersWifiArray;
import com.lordemex.data.service.mios.http.controller.models.LanguageArray;
import com.lordemex.data.service.mios.http.controller.models.StatusControllerEula;

import rx.Observable;

public interface ConnectToControllerService {
    Observable<ControllersWifiArray> getControllersList();

    Observable<ControllersWifiArray> getDeviceLocatorInfo(String oemDeviceModel, String oemDeviceElectricalType, String macAddress);

    Observable<ControllerEula> getEula();

    Observable<LanguageArray> getEulaLanguagesSupport();

    Observable<StatusControllerEula> getEulaStatus();

    Observable<ControllerMacValidatorArray> validateControllerMAC(String macAddress);
}
