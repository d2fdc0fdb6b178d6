package com.lordemex.domain.camera;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.http.controller.camera.CameraProxyRequests;
import com.lordemex.data.service.mios.models.controller.userdata.http.camera.CameraStreamingTokenResult;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import l.e_2;

/**
 * Use case that requests a streaming token for a camera port through the controller's camera
 * proxy.
 */
public class GetCameraStreamingToken implements UseCase<CameraStreamingTokenResult> {
    private final String cameraId;
    private final String port;

    public GetCameraStreamingToken(String cameraId, String port) {
        this.cameraId = cameraId;
        this.port = port;
    }

    private e_2<CameraStreamingTokenResult> requestToken(CameraProxyRequests cameraProxyRequests) {
        return cameraProxyRequests.getCameraStreamingToken(port, cameraId);
    }

    private e_2<CameraStreamingTokenResult> executeTokenRequest(ControllerConnectionService controllerConnectionService) {
        return controllerConnectionService
                .executeCameraProxyRequest(this::requestToken)
                .e(RxUtils.applySchedulers());
    }

    @Override
    public e_2<CameraStreamingTokenResult> execute() {
        return Injection.provideNonNullController()
                .W(Controller::getControllerConnectionService)
                .H(this::executeTokenRequest);
    }
}
