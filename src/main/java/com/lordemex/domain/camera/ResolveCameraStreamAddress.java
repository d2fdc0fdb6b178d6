/*
 * Builds the address, port and credentials for a camera's audio stream. It takes the access key
 * stored for the current controller key and asks the controller connection whether a local
 * connection is available. When local, it uses the discovered controller's IP and port; otherwise
 * it uses a cloud base URL, taking the port from parsing it. The result is emitted once, on io and
 * main threads.
 */
package com.lordemex.domain.camera;

import com.lordemex.data.application.ConfigurationHolder;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.ControllerConnectionsService;
import com.lordemex.data.ezlo.hub.nma.connection.local.LocalControllerInfo;
import com.lordemex.data.service.mios.models.controller.LocalControllerAccessKey;
import com.lordemex.data.service.mios.models.controller.userdata.http.camera.CameraStreamingInfo;
import com.lordemex.domain.usecase.UseCaseHolder;
import com.lordemex.domain.util.RxTransformersKt;

import io.reactivex.Observable;

import okhttp3.HttpUrl;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ResolveCameraStreamAddress implements UseCaseHolder<CameraStreamingInfo> {
    private final String pathPrefix;
    private final String baseUrl;
    private final String cameraId;

    public ResolveCameraStreamAddress(String cameraId) {
        Intrinsics.checkNotNullParameter(cameraId, "cameraId");
        this.cameraId = cameraId;
        this.pathPrefix = "/v1/addons/cameras/stream/audio/";
        // The base URL is the configured httpProtocol format string filled with "firmware-api-"
        // and the configured cloud server, so it is fixed when the use case is built.
        this.baseUrl = String.format(ConfigurationHolder.getSchemaProtocols().httpProtocol,
                "firmware-api-" + ConfigurationHolder.getControllerConfiguration().getServerCloudEzlo());
    }

    public Observable<CameraStreamingInfo> getStreamInfo() {
        return RxTransformersKt.applyIoMainObservable(Injection.provideControllerConnectionsService()
                .flatMapObservable((ControllerConnectionsService it) -> buildStreamInfo(ResolveCameraStreamAddress.this, it)));
    }

    private static final io.reactivex.ObservableSource<CameraStreamingInfo> buildStreamInfo(ResolveCameraStreamAddress useCase, ControllerConnectionsService controllerConnectionsService) {
        Intrinsics.checkNotNullParameter(useCase, "this$0");
        Intrinsics.checkNotNullParameter(controllerConnectionsService, "it");
        String controllerKey = Injection.provideControllerKey();
        // A missing controller key, or a missing access key for it, throws inside
        // flatMapObservable, so the stream ends with an error.
        if (controllerKey == null) {
            throw new RuntimeException("Controller is null");
        }
        Map<String, LocalControllerAccessKey> accessKeys = controllerConnectionsService.getAccessKeysManager().getAccessKeys();
        LocalControllerAccessKey accessKey = (accessKeys == null) ? null : accessKeys.get(controllerKey);
        if (accessKey == null) {
            throw new RuntimeException("Access keys are missing");
        }
        String path = useCase.pathPrefix + useCase.cameraId;
        // Both blockingGet calls hold the current thread until the connection and then the flag
        // arrive.
        Boolean isLocal = controllerConnectionsService
                .getControllerConnection(controllerKey)
                .blockingGet()
                .isLocalConnectionAvailable()
                .blockingGet();
        Intrinsics.checkNotNullExpressionValue(isLocal, "it.getControllerConnecti…Available().blockingGet()");
        String address = null;
        String port = null;
        LocalControllerInfo localControllerInfo;
        String ip;
        // The local branch needs the flag to be true and the discovered controller to have an IP.
        // Otherwise the address stays null and the cloud branch below fills it.
        if (isLocal
                && (localControllerInfo = Injection.provideLocalDiscoveryManager().getLocalControllers().get(Injection.provideControllerKey())) != null
                && (ip = localControllerInfo.getIp()) != null) {
            address = ip + path;
            LocalControllerInfo cont = Injection.provideLocalDiscoveryManager().getLocalControllers().get(Injection.provideControllerKey());
            if (cont != null) {
                port = cont.getPort();
            }
        }
        // Example: with no local IP, the address is baseUrl plus
        // "/v1/addons/cameras/stream/audio/" and the camera id. The port is what HttpUrl reports
        // for that URL, which is 443 for an https URL with no explicit port.
        if (address == null || address.length() == 0) {
            address = useCase.baseUrl + path;
            HttpUrl cloudUrl = HttpUrl.parse(address);
            if (cloudUrl != null) {
                port = String.valueOf(cloudUrl.port());
            }
        }
        // This is reached when the local controller gave no port or the cloud URL failed to parse.
        if (port == null || port.length() == 0) {
            port = "443";
        }

        // path goes in as its own field and also ends the address.
        return Observable.just(new CameraStreamingInfo(path,
                address,
                port,
                accessKey.getUser(),
                accessKey.getPassword()));
    }
}
