/*
 * Body and reply types for the geofence key refresh call. The request sends a Forced flag, and the
 * reply carries the key and the user PK.
 */
package com.lordemex.data.service.mios.http.controller.geofence.model;

import com.fasterxml.jackson.annotation.JsonProperty;

@SuppressWarnings("unused")
public class RefreshKeyRequest {
    public static class Response {
        public final String key;
        public final long pkUser;

        /**
         * Jackson fills both final fields through this constructor from the Key and PK_User
         * properties.
         */
        public Response(@JsonProperty("Key") final String key,
                        @JsonProperty("PK_User") final long pkUser) {
            this.key = key;
            this.pkUser = pkUser;
        }
    }

    public static class Request {
        @JsonProperty("Forced")
        public final int forced;

        public Request(int forced) {
            this.forced = forced;
        }
    }
}
