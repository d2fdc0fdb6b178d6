package com.lordemex.data.service.mios.models.controller.userdata.http.camera;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Immutable result of a camera snapshot status request; Jackson fills both fields through the
 * annotated constructor.
 */
public class CameraSnapshotStatusResult {
	@JsonProperty("status_code")
	final public int statusCode;
	@JsonProperty("buffered")
	final public int buffered;//If this member is missing, the value may be assumed to be 0 seconds.
	
	public CameraSnapshotStatusResult(
		@JsonProperty("status_code") int statusCode,
		@JsonProperty("buffered") int buffered
	) {
		this.statusCode = statusCode;
		this.buffered = buffered;
		
	}
}
