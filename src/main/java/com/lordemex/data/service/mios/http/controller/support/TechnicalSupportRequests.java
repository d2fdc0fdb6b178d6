package com.lordemex.data.service.mios.http.controller.support;

import l.e_2;

/**
 * Remote assistance calls on a controller, kept apart from RelayRequests so that callers do not
 * depend on the Retrofit interface.
 */
public interface TechnicalSupportRequests {
    /**
     * Disables broadcast between remote access server and the controller
     * @return request communicate
     */
    e_2<Void> disableTechnicalSupport();

    /**
     * Enables broadcast between remote access server and the controller
     * @return request communicate
     */
    e_2<Void> enableTechnicalSupport();

    /**
     * Gets technical support session key
     * @return session key response
     */
    e_2<String> getTechnicalSupportSessionKey();

    /**
     * Get status of remote assistance
     * @return status response
     */
    e_2<String> getTechnicalSupportStatus();
}
