/*
 * Implements ConnectToControllerService by forwarding every call, with the same arguments, to one
 * ConnectionController and returning its Observable directly. The calls cover the controller's
 * Wi-Fi password, MAC validation by serial, device locator lookup by MAC, model and serial, the
 * controller list, the EULA text for a language, and the list of supported EULA languages.
 */
package com.lordemex.data.service.mios.mqtt;

import com.lordemex.data.controller.ConnectToControllerService;
import com.lordemex.data.controller.ConnectionController;
import com.lordemex.data.service.mios.mqtt.models.ControllerEula;
import com.lordemex.data.service.mios.mqtt.models.ControllerMacValidatorArray;
import com.lordemex.data.service.mios.mqtt.models.ControllerPassword;
import com.lordemex.data.service.mios.mqtt.models.ControllersWifiArray;
import com.lordemex.data.service.mios.mqtt.models.LanguageArray;

import rx.Observable;

public class ConnectController implements ConnectToControllerService {

    /**
     * Created with each instance and shared by all methods; no controller can be injected, so
     * behaviour and any state come entirely from ConnectionController.
     */
    private final ConnectionController connectionController = new ConnectionController();

    @Override
    public Observable<ControllerPassword> getControllerWifiPassword(String controllerSerial) {
        return connectionController.getControllerWifiPassword(controllerSerial);
    }

    @Override
    public Observable<ControllerMacValidatorArray> validateControllerMAC(String controllerSerial) {
        return connectionController.validateControllerMAC(controllerSerial);
    }

    @Override
    public Observable<ControllersWifiArray> getDeviceLocatorInfo(String macAddress, String modelID, String controllerSerial) {
        return connectionController.getDeviceLocatorInfo(macAddress, modelID, controllerSerial);
    }

    @Override
    public Observable<ControllersWifiArray> getControllersList() {
        return connectionController.getControllersList();
    }

    @Override
    public Observable<ControllerEula> getEula(String language) {
        return connectionController.getEula(language);
    }

    @Override
    public Observable<LanguageArray> getEulaLanguagesSupport() {
        return connectionController.getEulaLanguagesSupport();
    }
}
