/*
 * Wraps the single ControlURL that Jackson reads from the "service_1" key of a device's JSON
 * reply.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.device;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ControlURLs {
	@JsonProperty("service_1")
	final public ControlURL service;

	public ControlURLs(
		@JsonProperty("service_1") ControlURL service
	) {
		this.service = service;
	}
	
	@Override public String toString() {
		return "ControlURLs{" +
			"service = '" + service + '\'' +
			'}';
	}
}
