/*
 * JSON body for posting one geofence event, naming the account, user, device, key, geofence and
 * event kind.
 */
package com.lordemex.data.service.mios.http.controller.geofence.model;

import com.fasterxml.jackson.annotation.JsonProperty;

@SuppressWarnings("unused")
public class SendGeoFenceEventRequest {


    /**
     * Jackson writes each field under its JsonProperty name, and the event goes out as Enter or
     * Exit for those kinds through the enum's own names.
     */
    public static class Request {
        @JsonProperty("PK_Account")
        public final long pkAccount;
        @JsonProperty("PK_User")
        public final long pkUser;
        @JsonProperty("PK_Device")
        public final String pkDevice;
        @JsonProperty("Key")
        public final String key;
        @JsonProperty("GeofenceId")
        public final String geofenceId;
        @JsonProperty("Event")
        public final GeofenceEventType event;

        public Request(long pkAccount, long pkUser, String pkDevice, String key,
                       String geofenceId, GeofenceEventType event) {
            this.pkAccount = pkAccount;
            this.pkUser = pkUser;
            this.pkDevice = pkDevice;
            this.key = key;
            this.geofenceId = geofenceId;
            this.event = event;
        }
    }
}
