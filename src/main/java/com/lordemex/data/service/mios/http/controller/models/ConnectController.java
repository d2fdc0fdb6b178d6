/*
 * Exposes controller discovery, device-locator, EULA and MAC-validation lookups through the
 * ConnectToControllerService interface. It does this by forwarding each call to one
 * ConnectionController built with the instance. No method adds logic: arguments pass through
 * unchanged, and the Observable from ConnectionController is returned as is, so when and how
 * requests run depends on that class.
 */
package com.lordemex.data.service.mios.http.controller.models;

import com.lordemex.data.controller.ConnectToControllerService;
import com.lordemex.data.controller.ConnectionController;

import rx.Observable;

public class ConnectController implements ConnectToControllerService {
    /**
     * Created once in the constructor and shared by every method of this instance.
     */
    private final ConnectionController connectionController;

    public ConnectController() {
        connectionController = new ConnectionController();
    }

    @Override
    public Observable<ControllersWifiArray> getControllersList() {
        return connectionController.getControllersList();
    }

    @Override
    public Observable<ControllersWifiArray> getDeviceLocatorInfo(String serverDevice, String serverAccount, String serverEvent) {
        return connectionController.getDeviceLocatorInfo(serverDevice, serverAccount, serverEvent);
    }

    @Override
    public Observable<ControllerEula> getEula() {
        return connectionController.getEula();
    }

    @Override
    public Observable<LanguageArray> getEulaLanguagesSupport() {
        return connectionController.getEulaLanguagesSupport();
    }

    @Override
    public Observable<StatusControllerEula> getEulaStatus() {
        return connectionController.getEulaStatus();
    }

    @Override
    public Observable<ControllerMacValidatorArray> validateControllerMAC(String controllerMACaddress) {
        return connectionController.validateControllerMAC(controllerMACaddress);
    }
}
