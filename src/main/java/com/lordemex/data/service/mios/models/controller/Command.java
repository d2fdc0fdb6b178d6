/*
 * Groups a command request for one device: a service, an action and parameters. The fields are
 * final, but the params map is stored as passed without a copy, so later changes by the caller
 * show through.
 */
package com.lordemex.data.service.mios.models.controller;

import java.util.Map;

public class Command {

    public static class Request
    {
        public final Long deviceId;
        public final String service;
        public final String action;
        public final Map<String, Object> params;

        public Request(Long deviceId, String service, String action, Map<String, Object> params) {
            this.deviceId = deviceId;
            this.service = service;
            this.action = action;
            this.params = params;
        }
    }
}
