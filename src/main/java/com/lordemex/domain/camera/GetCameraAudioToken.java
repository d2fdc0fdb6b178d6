/*
 * Requests an audio streaming token for a camera from the current controller's camera proxy,
 * passing the stream port and a local port. The token result is emitted on the schedulers RxUtils
 * applies. Static helpers take the use case explicitly, turning the controller into its connection
 * service and then into a proxy request.
 */
package com.lordemex.domain.camera;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.http.controller.camera.CameraProxyRequests;
import com.lordemex.data.service.mios.models.controller.userdata.http.camera.CameraStreamingTokenResult;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

public final class GetCameraAudioToken implements UseCase<CameraStreamingTokenResult> {
    private final String cameraId;
    private final String port;
    private final String localPort;

    public GetCameraAudioToken(String cameraId, String port, String localPort) {
        // Null arguments fail here, when the use case is built, not when the request runs.
        Intrinsics.checkNotNullParameter(cameraId, "cameraId");
        Intrinsics.checkNotNullParameter(port, "port");
        Intrinsics.checkNotNullParameter(localPort, "localPort");
        this.cameraId = cameraId;
        this.port = port;
        this.localPort = localPort;
    }

    private static final ControllerConnectionService toConnectionService(Controller it) {
        return it.getControllerConnectionService();
    }

    private static final Observable<CameraStreamingTokenResult> requestToken(GetCameraAudioToken useCase, ControllerConnectionService controllerConnectionService) {
        Intrinsics.checkNotNullParameter(useCase, "this$0");
        // executeCameraProxyRequest is used rather than executeControllerRequest, so the call goes
        // through CameraProxyRequests instead of the controller requests used for the stream info.
        return controllerConnectionService.executeCameraProxyRequest((CameraProxyRequests requests) -> fetchAudioToken(useCase, requests));
    }

    private static final Observable<CameraStreamingTokenResult> fetchAudioToken(GetCameraAudioToken useCase, CameraProxyRequests it) {
        Intrinsics.checkNotNullParameter(useCase, "this$0");
        // The proxy call takes port, camera id, then local port, which differs from the
        // constructor's order.
        return it.getCameraAudioStreamingToken(useCase.port, useCase.cameraId, useCase.localPort);
    }

    @Override
    public Observable<CameraStreamingTokenResult> execute() {
        return Injection.provideNonNullController()
                .map(GetCameraAudioToken::toConnectionService)
                .flatMap(((ControllerConnectionService it) -> requestToken(this, it)))
                .compose(RxUtils.applySchedulers());
    }
}
