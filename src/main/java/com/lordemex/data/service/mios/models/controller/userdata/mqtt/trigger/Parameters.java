/*
 * Jackson-mapped trigger parameters made of "criteria", "device", "service" and "variable" keys;
 * the boxed Integer lets "device" stay null, and any null field is dropped from serialized JSON.
 */
package com.lordemex.data.service.mios.models.controller.userdata.mqtt.trigger;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude( JsonInclude.Include.NON_NULL )
public class Parameters {

	@JsonProperty( "criteria" )
	public String criteria;

	/**
	 * device id where we have to listen to
	 */
	@JsonProperty( "device" )
	public Integer device;

	@JsonProperty( "service" )
	public String service;

	@JsonProperty( "variable" )
	public String variable;
}
