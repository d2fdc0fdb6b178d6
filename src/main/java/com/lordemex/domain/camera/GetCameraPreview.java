/*
 * Gets a preview for a stream id from the current controller, using RxJava 2 types. It looks up
 * the connection for the current controller key and asks whether a local connection is available.
 * It then builds either a local controller service or a remote one for the given uuid and requests
 * the preview from it. The preview is moved onto io and main threads by applyIoMainObservable.
 */
package com.lordemex.domain.camera;

import android.annotation.SuppressLint;

import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.ControllerConnectionsService;
import com.lordemex.data.ezlo.hub.ControllerService;
import com.lordemex.data.service.mios.http.EzloControllerConnectionService;
import com.lordemex.data.service.mios.http.retrofit.EzloControllerService;
import com.lordemex.domain.usecase.UseCaseHolder;
import com.lordemex.domain.util.RxTransformersKt;

import io.reactivex.SingleSource;
import io.reactivex.Observable;

import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;

public final class GetCameraPreview implements UseCaseHolder<ResponseBody> {
    private final String streamId;
    /**
     * Used only when no local connection is available, to build the remote service.
     */
    private final String uuid;

    public GetCameraPreview(String streamId, String uuid) {
        Intrinsics.checkNotNullParameter(streamId, "streamId");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        this.streamId = streamId;
        this.uuid = uuid;
    }

    @SuppressLint({"CheckResult"})
    public Observable<ResponseBody> getPreview() {
        // The Single steps run in order: connection, then the local-availability flag.
        // flatMapObservable then turns that one flag into the preview observable.
        return Injection.provideControllerConnectionsService()
                .flatMap(service -> getConnection(service))
                .flatMap(service -> checkLocalAvailable(service))
                .flatMapObservable(it -> buildPreview(this, it));
    }

    private static final SingleSource<ControllerService> getConnection(ControllerConnectionsService controllerConnectionsService) {
        Intrinsics.checkNotNullParameter(controllerConnectionsService, "controllerConnectionsService");
        String controllerKey = Injection.provideControllerKey();
        // Throws at once if no controller key is set, failing the Single before any connection is
        // looked up.
        Intrinsics.checkNotNull(controllerKey);
        return controllerConnectionsService.getControllerConnection(controllerKey);
    }

    private static final SingleSource<Boolean> checkLocalAvailable(ControllerService controllerService) {
        Intrinsics.checkNotNullParameter(controllerService, "controllerService");
        return controllerService.isLocalConnectionAvailable();
    }

    private static final io.reactivex.ObservableSource<ResponseBody> buildPreview(GetCameraPreview useCase, boolean it) {
        Observable<ResponseBody> preview = null;
        // True uses the local service, which is built without arguments. False falls through to
        // the remote service built for this use case's uuid. Both paths request the same stream
        // id.
        if (it) {
            EzloControllerConnectionService.Companion companion = EzloControllerConnectionService.Companion;
            EzloControllerService ezloControllerService = companion.buildLocalEzloControllerConnectionService();
            if (ezloControllerService != null) {
                Observable<ResponseBody> cameraPreview = ezloControllerService.getCameraPreview(useCase.streamId);
                if (cameraPreview != null) {
                    preview = RxTransformersKt.applyIoMainObservable(cameraPreview);
                }
            }
            return preview;
        }
        EzloControllerConnectionService.Companion companion = EzloControllerConnectionService.Companion;
        EzloControllerService ezloControllerService = companion.buildRemoteEzloControllerConnectionService(useCase.uuid);
        if (ezloControllerService != null) {
            Observable<ResponseBody> cameraPreview = ezloControllerService.getCameraPreview(useCase.streamId);
            if (cameraPreview != null) {
                preview = RxTransformersKt.applyIoMainObservable(cameraPreview);
            }
        }
        return preview;
    }

}
