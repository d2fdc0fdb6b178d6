/*
 * Fetches the current image of one camera from the current controller and emits the response body
 * as an InputStream, on the schedulers RxUtils applies.
 */
package com.lordemex.domain.camera;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import okhttp3.ResponseBody;

import java.io.InputStream;

import rx.Observable;

public class GetCameraImage implements UseCase<InputStream> {
    private final String cameraId;

    public GetCameraImage(String cameraId) {
        this.cameraId = cameraId;
    }

    private Observable<ResponseBody> getImage(ControllerRequests controllerRequests) {
        return controllerRequests.getCameraImage(cameraId);
    }

    private Observable<ResponseBody> executeImageRequest(ControllerConnectionService controllerConnectionService) {
        // The connection service decides how the request reaches the controller; getImage only
        // names the camera.
        return controllerConnectionService.executeControllerRequest(this::getImage);
    }

    @Override
    public Observable<InputStream> execute() {
        return Injection.provideNonNullController()
                .map(Controller::getControllerConnectionService)
                .flatMap(this::executeImageRequest)
                .map(ResponseBody::byteStream)
                .compose(RxUtils.applySchedulers());
    }
}
