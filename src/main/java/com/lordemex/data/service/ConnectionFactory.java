/*
 * Supplies a concrete implementation for each ConnectionServicesFactory method, pairing each
 * service interface with its HTTP-based class. Every builder except buildControllerConnection
 * constructs a new object per call, so callers own those instances and repeated calls share no
 * state through this factory.
 */
package com.lordemex.data.service;

import com.lordemex.data.application.Injection;
import com.lordemex.data.controller.ConnectToControllerService;
import com.lordemex.data.service.mios.http.ControllerDetailsHandler;
import com.lordemex.data.service.mios.http.MiosControllerDevices;
import com.lordemex.data.service.mios.http.MiosInfoConfig;
import com.lordemex.data.service.mios.http.MiosRestCredentials;
import com.lordemex.data.service.mios.http.PrivacyServicesOperations;
import com.lordemex.data.service.mios.http.controller.ControllerCompleteProvider;
import com.lordemex.data.service.mios.http.controller.models.ConnectController;
import com.lordemex.data.service.mios.models.configuration.Configuration;
import com.lordemex.data.service.mios.models.configuration.ControllerConfiguration;

public class ConnectionFactory implements ConnectionServicesFactory {
    @Override
    public PrivacyServicesService buildPrivacyServicesService(Configuration config) {
        return new PrivacyServicesOperations(config);
    }

    @Override
    public ConnectToControllerService buildConnectToController(ControllerConfiguration config) {
        // ConnectController is built with no arguments, so the given ControllerConfiguration does
        // not reach it here.
        return new ConnectController();
    }

    @Override
    public ControllerDetailsService buildControllerDetailsService(Configuration config) {
        return new ControllerDetailsHandler(config);
    }

    @Override
    public CredentialsService buildCredentials(Configuration config) {
        return new MiosRestCredentials(config);
    }

    @Override
    public InfoConfigService buildInfoConfigService(Configuration config) {
        return new MiosInfoConfig(config);
    }

    @Override
    public ControllerService buildControllerService(Configuration config, String localId) {
        // The interface calls this argument serialusb; here it becomes the second constructor
        // argument of MiosControllerDevices.
        return new MiosControllerDevices(config, localId);
    }

    @Override
    public ControllerConnectionService buildControllerConnection(String localId, Configuration controllerConfiguration, ControllerCompleteProvider controllerCompleteProvider) {
        // Hands all three arguments unchanged to Injection, so whether the returned connection is
        // new or shared is decided there, not in this factory.
        return Injection.provideControllerConnectionService(localId, controllerConfiguration, controllerCompleteProvider);
    }
}
