package com.lordemex.data.service.mios.http.controller.models;

import com.lordemex.data.controller.ConnectToControllerService;
import com.lordemex.data.controller.ConnectionController;

import stream.FluentStream;

/**
 * Adapter exposing ConnectionController through the ConnectToControllerService interface; every
 * method forwards its arguments unchanged and returns the delegate's stream.
 */
public class ConnectController implements ConnectToControllerService {
    private final ConnectionController connectionController;

    /**
     * Each instance builds its own ConnectionController, so nothing is shared between adapters.
     */
    public ConnectController() {
        connectionController = new ConnectionController();
    }

    @Override
    public FluentStream<ControllersWifiArray> getControllersList() {
        return connectionController.getControllersList();
    }

    @Override
    public FluentStream<ControllersWifiArray> getDeviceLocatorInfo(String serverDevice, String serverAccount, String serverEvent) {
        return connectionController.getDeviceLocatorInfo(serverDevice, serverAccount, serverEvent);
    }

    @Override
    public FluentStream<ControllerEula> getEula() {
        return connectionController.getEula();
    }

    @Override
    public FluentStream<LanguageArray> getEulaLanguagesSupport() {
        return connectionController.getEulaLanguagesSupport();
    }

    @Override
    public FluentStream<StatusControllerEula> getEulaStatus() {
        return connectionController.getEulaStatus();
    }

    @Override
    public FluentStream<ControllerMacValidatorArray> validateControllerMAC(String controllerMACaddress) {
        return connectionController.validateControllerMAC(controllerMACaddress);
    }
}
