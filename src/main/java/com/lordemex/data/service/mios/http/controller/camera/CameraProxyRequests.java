package com.lordemex.data.service.mios.http.controller.camera;

import com.lordemex.data.service.mios.models.controller.userdata.http.camera.CameraStreamingTokenResult;

import l.e_2;

/**
 * Token requests are sent through the relay camera proxy, and each result comes back as a stream
 * of one value.
 */
public interface CameraProxyRequests {
	e_2<CameraStreamingTokenResult> getCameraAudioStreamingToken(
			String tokenServer, String cameraId, String channelId);

	e_2<CameraStreamingTokenResult> getCameraStreamingToken(
			String tokenServer, String cameraId);
}
