/*
 * Holds the three values a pair mode request needs, each in a final field set once by the
 * constructor.
 */
package com.lordemex.data.service.mios.http.controller.request.models;

import java.util.Map;

public class PairModeRequest {
    public final String controllerPK;
    public final String mmsKey;
    /**
     * Keeps the map the caller passed without copying it.
     */
    public final Map<String, String> queryParams;

    public PairModeRequest(String controllerPK, String mmsKey, Map<String, String> queryParams) {
        this.controllerPK = controllerPK;
        this.mmsKey = mmsKey;
        this.queryParams = queryParams;
    }
}
