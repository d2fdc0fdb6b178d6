package com.lordemex.data.service.mios.models.customer;

/**
 * Which controller (by IMEI) to add to which installation.
 */
public class ControllerRequestWrapper {
    public final String installation;
    public final String imei;

    public ControllerRequestWrapper(String installation, String imei) {
        this.installation = installation;
        this.imei = imei;
    }
}
