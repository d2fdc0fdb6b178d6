/*
 * Carries a scene id and an action string, which Jackson serializes as the scene_id and action
 * properties; toString only formats them as text.
 */
package com.lordemex.data.service.mios.models.controller.commands;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ActivateSceneRequest {

	@JsonProperty("scene_id")
    public long sceneId;
	@JsonProperty("action")
    public String action;

    public ActivateSceneRequest(long sceneId, String action) {
        this.sceneId = sceneId;
        this.action = action;
    }

    public String toString() {
        return "ActivateSceneRequest{scene_id= " + sceneId + "', action='" + action + "}";
    }
}
