/*
 * Gets streaming info for a camera, with a given protocol and quality, from the current
 * controller. The info request goes through the controller connection. If the controller is not on
 * a local IP and the protocol is "rtsp", a streaming token is fetched and added to the url. In
 * every other case the info is emitted as received.
 */
package com.lordemex.domain.camera;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.data.service.mios.models.controller.userdata.http.camera.CameraStreamingInfo;
import com.lordemex.data.service.mios.models.controller.userdata.http.camera.CameraStreamingTokenResult;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class GetCameraStreamingInfo implements UseCase<CameraStreamingInfo> {
    private final String cameraId;
    private final String protocol;
    private final String quality;

    public GetCameraStreamingInfo(String cameraId, String protocol, String quality) {
        this.cameraId = cameraId;
        this.protocol = protocol;
        this.quality = quality;
    }

    /**
     * Subscribes to the local-IP check and blocks the calling thread until its first value
     * arrives, so resolveInfo waits on it inline.
     */
    private Boolean isLocalConnection() {
        return Injection.provideNonNullController()
                .map(Controller::getControllerConnectionService)
                .flatMap(controllerConnectionService -> controllerConnectionService.executeControllerRequest(ControllerRequests::isControllerLocalIP))
                .toBlocking()
                .first();
    }

    private Observable<CameraStreamingInfo> requestInfo(ControllerRequests controllerRequests) {

        String quality = this.quality;
        // A null quality becomes "hi" only in this local copy. The field stays null, so each
        // request applies the default again.
        if (quality == null) {
            quality = "hi";
        }

        return controllerRequests.getCameraStreamingInfo(cameraId, protocol, quality);
    }

    private Observable<CameraStreamingInfo> executeInfoRequest(ControllerConnectionService controllerConnectionService) {
        return controllerConnectionService.executeControllerRequest(this::requestInfo);
    }

    private Observable<CameraStreamingInfo> resolveInfo(CameraStreamingInfo cameraStreamingInfo) {
        return isLocalConnection()
                ? Observable.just(cameraStreamingInfo)
                : addMmsToken(cameraStreamingInfo);
    }

    // Points the url at port 554 and appends the MMS token as a query parameter
    static CameraStreamingInfo appendMmsToken(CameraStreamingInfo cameraStreamingInfo, CameraStreamingTokenResult result) {
        String url = cameraStreamingInfo.url.replace(cameraStreamingInfo.port, "554");
        cameraStreamingInfo.url = url + (url.contains("?") ? "&" : "?") + "MMSToken=" + result.cameraToken;
        return cameraStreamingInfo;
    }

    private Observable<CameraStreamingInfo> addMmsToken(CameraStreamingInfo cameraStreamingInfo) {
        // equals is called on the protocol field, so protocol must be non-null whenever the
        // connection is not local.
        return protocol.equals("rtsp")
                ? new GetCameraStreamingToken(cameraId, cameraStreamingInfo.port).execute().map(result -> appendMmsToken(cameraStreamingInfo, result))
                : Observable.just(cameraStreamingInfo);
    }

    @Override
    public Observable<CameraStreamingInfo> execute() {
        return Injection.provideNonNullController()
                .map(Controller::getControllerConnectionService)
                .flatMap(this::executeInfoRequest)
                .flatMap(this::resolveInfo)
                .compose(RxUtils.applySchedulers());
    }
}
