/*
 * Requests a streaming token for a camera and port through the current controller's camera proxy
 * requests.
 */
package com.lordemex.domain.camera;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.http.controller.camera.CameraProxyRequests;
import com.lordemex.data.service.mios.models.controller.userdata.http.camera.CameraStreamingTokenResult;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class GetCameraStreamingToken implements UseCase<CameraStreamingTokenResult> {
    private final String cameraId;
    private final String port;

    public GetCameraStreamingToken(String cameraId, String port) {
        this.cameraId = cameraId;
        this.port = port;
    }

    private Observable<CameraStreamingTokenResult> requestToken(CameraProxyRequests cameraProxyRequests) {
        // The proxy call takes the port first and then the camera id, the reverse of the
        // constructor.
        return cameraProxyRequests.getCameraStreamingToken(port, cameraId);
    }

    private Observable<CameraStreamingTokenResult> executeTokenRequest(ControllerConnectionService controllerConnectionService) {
        // Schedulers are applied here, inside flatMap, to the proxy request only. execute adds
        // none to the outer chain.
        return controllerConnectionService
                .executeCameraProxyRequest(this::requestToken)
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<CameraStreamingTokenResult> execute() {
        return Injection.provideNonNullController()
                .map(Controller::getControllerConnectionService)
                .flatMap(this::executeTokenRequest);
    }
}
