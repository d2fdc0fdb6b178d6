/*
 * Holds the camera streaming token from a JSON reply: Jackson calls the annotated constructor with
 * the value of the "CameraToken" key, and the field stays immutable once it is set.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.camera;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class CameraStreamingTokenResult {
	@JsonProperty("CameraToken")
	final public String cameraToken;
	
	@JsonCreator
    public CameraStreamingTokenResult(
		@JsonProperty("CameraToken") String cameraToken
	) {
		this.cameraToken = cameraToken;
	}
	
	@Override public String toString() {
		return "CameraStreamingTokenResult{" +
            "cameraToken='" + cameraToken + '\'' +
            '}';
	}
}
