/*
 * Wraps the list found under the JSON key "ip_requests". The list is stored as given, so it stays
 * null when the key is absent.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.wizard;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ControllerReportedIps {
    public final List<ControllerReportedIp> controllerIps;

    public ControllerReportedIps(@JsonProperty("ip_requests") List<ControllerReportedIp> controllerIps) {
        this.controllerIps = controllerIps;
    }


}
