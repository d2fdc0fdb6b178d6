/*
 * Keeps the app-wide configuration parts in static fields so any code can read them without
 * passing them around. init must run first, because until then every getter returns null. init
 * stores the four parts and then hands a freshly built Configuration to Injection, so the server
 * handler there matches the new values. getConfiguration builds a new Configuration on each call
 * from only the auth part and the schema protocols.
 */
package com.lordemex.data.application;

import com.lordemex.data.service.mios.models.configuration.AuthConfiguration;
import com.lordemex.data.service.mios.models.configuration.Configuration;
import com.lordemex.data.service.mios.models.configuration.ControllerConfiguration;
import com.lordemex.data.service.mios.models.configuration.LinkedinConfiguration;
import com.lordemex.data.service.mios.models.configuration.SchemaProtocols;

public final class ConfigurationHolder {

    private static AuthConfiguration authConfiguration;
    private static ControllerConfiguration controllerConfiguration;
    private static LinkedinConfiguration linkedinConfiguration;
    private static SchemaProtocols schemaProtocols;

    private ConfigurationHolder() {
    }

    public static AuthConfiguration getAuthConfiguration() {
        return authConfiguration;
    }

    /**
     * Returns a new object on each call, so callers never share one. The controller and LinkedIn
     * parts are left out and must be read through their own getters.
     */
    public static synchronized Configuration getConfiguration() {
        return new Configuration.Builder()
                .setAuthConfiguration(authConfiguration)
                .setSchemaProtocols(schemaProtocols)
                .create();
    }

    public static ControllerConfiguration getControllerConfiguration() {
        return controllerConfiguration;
    }

    public static LinkedinConfiguration getLinkedinConfiguration() {
        return linkedinConfiguration;
    }

    public static SchemaProtocols getSchemaProtocols() {
        return schemaProtocols;
    }

    /**
     * Calling init again replaces all four parts and rebuilds Injection's ConfigServersHandler.
     * Objects that read a part earlier keep the value they read.
     */
    public static void init(SchemaProtocols schemaProtocols,
                            AuthConfiguration authConfiguration,
                            ControllerConfiguration controllerConfiguration,
                            LinkedinConfiguration linkedinConfiguration) {

        ConfigurationHolder.schemaProtocols = schemaProtocols;
        ConfigurationHolder.authConfiguration = authConfiguration;
        ConfigurationHolder.controllerConfiguration = controllerConfiguration;
        ConfigurationHolder.linkedinConfiguration = linkedinConfiguration;

        // Once initialized the configuration we must init the injection
        Injection.onConfigurationInit(getConfiguration());
    }

}
