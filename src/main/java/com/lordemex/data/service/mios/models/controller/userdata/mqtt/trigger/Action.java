/*
 * Jackson-mapped trigger action object holding a "module" name and a nested "data" payload; null
 * fields are left out when serialized.
 */
package com.lordemex.data.service.mios.models.controller.userdata.mqtt.trigger;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude( JsonInclude.Include.NON_NULL )
public class Action {

	@JsonProperty( "module" )
	public String module;

	@JsonProperty( "data" )
	public DataAction data;
}
