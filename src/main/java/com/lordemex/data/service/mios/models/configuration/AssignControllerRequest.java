/*
 * Immutable holder that pairs an installation key, a device key and a MAC address as strings, all
 * set once through the nested Request constructor.
 */
package com.lordemex.data.service.mios.models.configuration;

public class AssignControllerRequest {

    public static class Request {

        public final String installationPK;
        public final String devicePk;
        public final String macAddress;

        public Request(String installationPK, String devicePk, String macAddress) {
            this.installationPK = installationPK;
            this.devicePk = devicePk;
            this.macAddress = macAddress;
        }

    }
}
