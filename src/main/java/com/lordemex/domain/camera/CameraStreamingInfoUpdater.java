/*
 * An Rx mapping function that merges each incoming streaming token result into one held
 * CameraStreamingInfo, using GetCameraStreamingInfo.appendMmsToken, and then returns that info.
 */
package com.lordemex.domain.camera;

import com.lordemex.data.service.mios.models.controller.userdata.http.camera.CameraStreamingInfo;
import com.lordemex.data.service.mios.models.controller.userdata.http.camera.CameraStreamingTokenResult;

import rx.functions.Func1;

/**
 * Applies the incoming {@link CameraStreamingTokenResult} to the held {@link CameraStreamingInfo}
 * and returns that info.
 */
public final class CameraStreamingInfoUpdater implements Func1 {

    public final CameraStreamingInfo streamingInfo;

    public CameraStreamingInfoUpdater(CameraStreamingInfo streamingInfo) {
        this.streamingInfo = streamingInfo;
    }

    @Override
    public final Object call(Object cameraStreamingTokenResult) {

        // The held info is changed in place, so each call on the same instance mutates and returns
        // the same object. The argument must be a CameraStreamingTokenResult, or the cast throws
        // ClassCastException.
        CameraStreamingInfo index = this.streamingInfo;
        GetCameraStreamingInfo.appendMmsToken(index, (CameraStreamingTokenResult) cameraStreamingTokenResult);
        return index;

    }
}
