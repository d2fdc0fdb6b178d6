package com.lordemex.domain.camera;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import i.f0;

import java.io.InputStream;

import l.e_2;

/**
 * Use case that fetches a camera snapshot from the controller and emits it as a byte stream.
 */
public class GetCameraImage implements UseCase<InputStream> {
    private final String cameraId;

    public GetCameraImage(String cameraId) {
        this.cameraId = cameraId;
    }

    private e_2<f0> getImage(ControllerRequests controllerRequests) {
        return controllerRequests.getCameraImage(cameraId);
    }

    private e_2<f0> executeImageRequest(ControllerConnectionService controllerConnectionService) {
        return controllerConnectionService.executeControllerRequest(this::getImage);
    }

    @Override
    public e_2<InputStream> execute() {
        return Injection.provideNonNullController()
                .W(Controller::getControllerConnectionService)
                .H(this::executeImageRequest)
                .W(f0::byteStream)
                .e(RxUtils.applySchedulers());
    }
}
