package com.lordemex.domain.camera;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.data.service.mios.models.controller.userdata.http.camera.CameraStreamingInfo;
import com.lordemex.data.service.mios.models.controller.userdata.http.camera.CameraStreamingTokenResult;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import l.e_2;

/**
 * Use case that returns camera streaming info, adding an MMS token to remote RTSP urls.
 */
public class GetCameraStreamingInfo implements UseCase<CameraStreamingInfo> {
    private final String cameraId;
    private final String protocol;
    private final String quality;

    public GetCameraStreamingInfo(String cameraId, String protocol, String quality) {
        this.cameraId = cameraId;
        this.protocol = protocol;
        this.quality = quality;
    }

    private Boolean isLocalConnection() {
        // Blocks the calling thread until the local-IP check finishes, so it must not be called
        // from the main thread.
        return Injection.provideNonNullController()
                .W(Controller::getControllerConnectionService)
                .H(controllerConnectionService -> controllerConnectionService.executeControllerRequest(ControllerRequests::isControllerLocalIP))
                .M0()
                .b();
    }

    private e_2<CameraStreamingInfo> requestInfo(ControllerRequests controllerRequests) {

        String quality = this.quality;
        // A null quality falls back to "hi".
        if (quality == null) {
            quality = "hi";
        }

        return controllerRequests.getCameraStreamingInfo(cameraId, protocol, quality);
    }

    private e_2<CameraStreamingInfo> executeInfoRequest(ControllerConnectionService controllerConnectionService) {
        return controllerConnectionService.executeControllerRequest(this::requestInfo);
    }

    private e_2<CameraStreamingInfo> resolveInfo(CameraStreamingInfo cameraStreamingInfo) {
        // A local connection needs no token; a remote one may have a token added depending on the
        // protocol.
        return isLocalConnection()
                ? e_2.T(cameraStreamingInfo)
                : addMmsToken(cameraStreamingInfo);
    }

    // Points the url at port 554 and appends the MMS token as a query parameter
    static CameraStreamingInfo appendMmsToken(CameraStreamingInfo cameraStreamingInfo, CameraStreamingTokenResult result) {
        String url = cameraStreamingInfo.url.replace(cameraStreamingInfo.port, "554");
        // Uses "&" when the url already has a query, otherwise "?".
        cameraStreamingInfo.url = url + (url.contains("?") ? "&" : "?") + "MMSToken=" + result.cameraToken;
        return cameraStreamingInfo;
    }

    private e_2<CameraStreamingInfo> addMmsToken(CameraStreamingInfo cameraStreamingInfo) {
        // Only "rtsp" gets a token; protocol must be non-null or this throws.
        return protocol.equals("rtsp")
                ? new GetCameraStreamingToken(cameraId, cameraStreamingInfo.port).execute().W(result -> appendMmsToken(cameraStreamingInfo, result))
                : e_2.T(cameraStreamingInfo);
    }

    @Override
    public e_2<CameraStreamingInfo> execute() {
        return Injection.provideNonNullController()
                .W(Controller::getControllerConnectionService)
                .H(this::executeInfoRequest)
                .H(this::resolveInfo)
                .e(RxUtils.applySchedulers());
    }
}
