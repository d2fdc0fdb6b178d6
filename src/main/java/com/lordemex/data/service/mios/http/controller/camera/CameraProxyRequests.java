/*
 * Declares two reactive calls that fetch a camera streaming token from a given token server, one
 * for video and one for an audio channel.
 */
package com.lordemex.data.service.mios.http.controller.camera;

import com.lordemex.data.service.mios.models.controller.userdata.http.camera.CameraStreamingTokenResult;

import rx.Observable;

public interface CameraProxyRequests {
	Observable<CameraStreamingTokenResult> getCameraAudioStreamingToken(
			String tokenServer, String cameraId, String channelId);

	Observable<CameraStreamingTokenResult> getCameraStreamingToken(
			String tokenServer, String cameraId);
}
