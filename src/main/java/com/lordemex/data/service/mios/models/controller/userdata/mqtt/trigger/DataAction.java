/*
 * Jackson-mapped payload of a trigger action, holding an "action" string and a "scene_id"; each
 * field is omitted from output while null.
 */
package com.lordemex.data.service.mios.models.controller.userdata.mqtt.trigger;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude( JsonInclude.Include.NON_NULL )
public class DataAction {

	@JsonProperty( "action" )
	public String action;

	@JsonProperty( "scene_id" )
	public Integer sceneId;
}
