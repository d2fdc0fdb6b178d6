package com.lordemex.data.service.mios.http.controller.support;

import com.lordemex.data.service.mios.RelayServersProvider;
import com.lordemex.data.service.mios.http.controller.BaseRequestsHandler;
import com.lordemex.data.service.mios.http.controller.retrofit.RelayRequests;
import com.lordemex.data.service.mios.models.configuration.Configuration;

import rx.Observable;

/**
 * Binds the RelayRequests service to one controller through the base handler, using the relay
 * servers and configuration it is given.
 */
public class TechnicalSupportRequestsHandler
        extends BaseRequestsHandler<RelayRequests>
        implements TechnicalSupportRequests {

    public TechnicalSupportRequestsHandler(
        RelayServersProvider relayServersProvider,
        Configuration configuration,
        String controllerPK) {
        // The RelayRequests class is passed so the base handler can build the Retrofit service
        // that the method references below run against.
        super(relayServersProvider, configuration, controllerPK, RelayRequests.class);
    }

    /**
     * Disables broadcast between remote access server and the controller
     *
     * @return request communicate
     */
    @Override
    public Observable<Void> disableTechnicalSupport() {
        // Each method hands a RelayRequests method reference to executeRequest, which decides
        // which server the call reaches; this class builds no URLs itself.
        return executeRequest(RelayRequests::disableTechnicalSupport);
    }

    /**
     * Enables broadcast between remote access server and the controller
     *
     * @return request communicate
     */
    @Override
    public Observable<Void> enableTechnicalSupport() {
        return executeRequest(RelayRequests::enableTechnicalSupport);
    }

    /**
     * Gets technical support session key
     *
     * @return session key response
     */
    @Override
    public Observable<String> getTechnicalSupportSessionKey() {
        return executeRequest(RelayRequests::getTechnicalSupportSessionKey);
    }

    /**
     * Get status of remote assistance
     *
     * @return status response
     */
    @Override
    public Observable<String> getTechnicalSupportStatus() {
        return executeRequest(RelayRequests::getTechnicalSupportStatus);
    }
}
