/*
 * Starts a forced camera detection on the controller for one camera id and reports whether the
 * controller answered with success. execute resolves the non-null controller, takes its connection
 * service and runs the detection request through that service. It then maps the discovery response
 * to its success flag and applies the project's scheduler transformer last. The static helpers
 * take the source as an explicit argument, and that is how they reach cameraId.
 */
package com.lordemex.domain.setup;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.data.service.mios.models.controller.userdata.http.camera.ResponseCameraDiscovery;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

public final class CameraDetectionSource implements UseCase<Boolean> {

    private final String cameraId;

    public CameraDetectionSource(String cameraId) {
        this.cameraId = cameraId;
    }

    private static final ControllerConnectionService getConnectionService(Controller controller) {
        return controller.getControllerConnectionService();
    }

    private static final Observable<ResponseCameraDiscovery> startDetection(CameraDetectionSource cameraDetectionSource, ControllerConnectionService controllerConnectionService) {
        // Throws right away if no source instance is given, before any request is sent through the
        // service.
        Intrinsics.checkNotNullParameter(cameraDetectionSource, "this$0");
        return controllerConnectionService.executeControllerRequest(controllerRequests -> startForceDetection(cameraDetectionSource, controllerRequests));
    }

    private static final Observable<ResponseCameraDiscovery> startForceDetection(CameraDetectionSource cameraDetectionSource, ControllerRequests controllerRequests) {
        Intrinsics.checkNotNullParameter(cameraDetectionSource, "this$0");
        return controllerRequests.startCameraForceDetection(cameraDetectionSource.cameraId);
    }

    private static final Boolean extractSuccess(ResponseCameraDiscovery responseCameraDiscovery) {
        return responseCameraDiscovery.getSuccess();
    }

    @Override
    public Observable<Boolean> execute() {
        Observable<Boolean> detected = Injection.provideNonNullController().map(controller -> getConnectionService(controller)).flatMap(service -> startDetection(this, service)).map(discovery -> extractSuccess(discovery)).compose(RxUtils.applySchedulers());
        // Throws a NullPointerException if the assembled chain is null; the message only names the
        // expression.
        Intrinsics.checkNotNullExpressionValue(detected, "provideNonNullController\u2026xUtils.applySchedulers())");
        return detected;
    }
}
