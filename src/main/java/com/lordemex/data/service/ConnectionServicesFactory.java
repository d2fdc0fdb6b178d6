/*
 * Abstracts how the cloud, controller and privacy service objects are created, taking a
 * Configuration for most and a ControllerConfiguration for the direct controller link, so callers
 * depend only on the interfaces.
 */
package com.lordemex.data.service;

import com.lordemex.data.controller.ConnectToControllerService;
import com.lordemex.data.service.mios.http.controller.ControllerCompleteProvider;
import com.lordemex.data.service.mios.models.configuration.Configuration;
import com.lordemex.data.service.mios.models.configuration.ControllerConfiguration;

public interface ConnectionServicesFactory {
    CredentialsService buildCredentials(Configuration config);

    InfoConfigService buildInfoConfigService(Configuration config);

    ControllerService buildControllerService(Configuration config, String serialusb);

    ControllerDetailsService buildControllerDetailsService(Configuration config);

    PrivacyServicesService buildPrivacyServicesService(Configuration config);

    ConnectToControllerService buildConnectToController(ControllerConfiguration config);

    /**
     * Same signature as ControllerConnectionServiceFactory.buildControllerConnection, whose first
     * parameter is also named serial.
     */
    ControllerConnectionService buildControllerConnection(String serial, Configuration controllerConfiguration, ControllerCompleteProvider controllerCompleteProvider);
}
