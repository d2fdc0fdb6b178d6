package com.lordemex.data.service.mios.http.controller.support;

import rx.Observable;

/**
 * Remote assistance calls on a controller, kept apart from RelayRequests so that callers do not
 * depend on the Retrofit interface.
 */
public interface TechnicalSupportRequests {
    /**
     * Disables broadcast between remote access server and the controller
     * @return request communicate
     */
    Observable<Void> disableTechnicalSupport();

    /**
     * Enables broadcast between remote access server and the controller
     * @return request communicate
     */
    Observable<Void> enableTechnicalSupport();

    /**
     * Gets technical support session key
     * @return session key response
     */
    Observable<String> getTechnicalSupportSessionKey();

    /**
     * Get status of remote assistance
     * @return status response
     */
    Observable<String> getTechnicalSupportStatus();
}
