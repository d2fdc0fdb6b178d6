/*
 * Builds a controller connection from a serial, a Configuration and a ControllerCompleteProvider;
 * ConnectionFactory offers the same method by delegating to Injection.
 */
package com.lordemex.data.service;

import com.lordemex.data.service.mios.http.controller.ControllerCompleteProvider;
import com.lordemex.data.service.mios.models.configuration.Configuration;

public interface ControllerConnectionServiceFactory {
    ControllerConnectionService buildControllerConnection(String serial,
                                                          Configuration controllerConfiguration, ControllerCompleteProvider controllerCompleteProvider);
}
