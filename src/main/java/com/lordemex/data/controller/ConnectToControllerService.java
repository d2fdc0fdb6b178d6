package com.lordemex.data.controller;

import com.lordemex.data.service.mios.http.controller.models.ControllerEula;
import com.lordemex.data.service.mios.http.controller.models.ControllerMacValidatorArray;
import com.lordemex.data.service.mios.http.controller.models.ControllersWifiArray;
import com.lordemex.data.service.mios.http.controller.models.LanguageArray;
import com.lordemex.data.service.mios.http.controller.models.StatusControllerEula;

import l.e_2;

public interface ConnectToControllerService {
    e_2<ControllersWifiArray> getControllersList();

    e_2<ControllersWifiArray> getDeviceLocatorInfo(String oemDeviceModel, String oemDeviceElectricalType, String macAddress);

    e_2<ControllerEula> getEula();

    e_2<LanguageArray> getEulaLanguagesSupport();

    e_2<StatusControllerEula> getEulaStatus();

    e_2<ControllerMacValidatorArray> validateControllerMAC(String macAddress);
}
