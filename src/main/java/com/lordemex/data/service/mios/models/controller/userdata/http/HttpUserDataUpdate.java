/*
 * Pairs a full user data snapshot with a status update. The constructor takes fullUserData first,
 * which is the reverse of the field order.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http;

public class HttpUserDataUpdate {
    public final HttpStatusUpdate statusUpdate;
    public final HttpUserData fullUserData;

    public HttpUserDataUpdate(HttpUserData fullUserData, HttpStatusUpdate statusUpdate) {
        this.statusUpdate = statusUpdate;
        this.fullUserData = fullUserData;
    }
}
