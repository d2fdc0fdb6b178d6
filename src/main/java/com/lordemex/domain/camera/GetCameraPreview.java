package com.lordemex.domain.camera;

import android.annotation.SuppressLint;

import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.ControllerConnectionsService;
import com.lordemex.data.ezlo.hub.ControllerService;
import com.lordemex.data.service.mios.http.EzloControllerConnectionService;
import com.lordemex.data.service.mios.http.retrofit.EzloControllerService;
import com.lordemex.domain.usecase.UseCaseHolder;
import com.lordemex.domain.util.RxTransformersKt;

import g.a.c0;
import g.a.p;

import i.f0;

import kotlin.i0.e.n_2;

/**
 * Holder that emits a camera preview body, choosing a local or a remote connection to the
 * controller.
 */
public final class GetCameraPreview implements UseCaseHolder<f0> {
    private final String streamId;
    private final String uuid;

    public GetCameraPreview(String streamId, String uuid) {
        n_2.e(streamId, "streamId");
        n_2.e(uuid, "uuid");
        this.streamId = streamId;
        this.uuid = uuid;
    }

    @SuppressLint({"CheckResult"})
    public p<f0> getPreview() {
        // The controller connection is resolved first, then asked whether a local connection is
        // available; that answer picks the path in buildPreview.
        return Injection.provideControllerConnectionsService()
                .w(service -> getConnection(service))
                .w(service -> checkLocalAvailable(service))
                .y(it -> buildPreview(this, it));
    }

    private static final c0<ControllerService> getConnection(ControllerConnectionsService controllerConnectionsService) {
        n_2.e(controllerConnectionsService, "controllerConnectionsService");
        String controllerKey = Injection.provideControllerKey();
        // Requires a current controller key and fails here when there is none.
        n_2.c(controllerKey);
        return controllerConnectionsService.getControllerConnection(controllerKey);
    }

    private static final c0<Boolean> checkLocalAvailable(ControllerService controllerService) {
        n_2.e(controllerService, "controllerService");
        return controllerService.isLocalConnectionAvailable();
    }

    /**
     * May return null when no service or preview can be built, which the flat-mapping step then
     * receives as its source.
     */
    private static final g.a.u<f0> buildPreview(GetCameraPreview this$0, boolean it) {
        p<f0> preview = null;
        // Local path: talks directly to the controller on the local network without the uuid.
        if (it) {
            EzloControllerConnectionService.Companion companion = EzloControllerConnectionService.Companion;
            EzloControllerService ezloControllerService = companion.buildLocalEzloControllerConnectionService();
            if (ezloControllerService != null) {
                p<f0> cameraPreview = ezloControllerService.getCameraPreview(this$0.streamId);
                if (cameraPreview != null) {
                    preview = RxTransformersKt.applyIoMainObservable(cameraPreview);
                }
            }
            return preview;
        }
        EzloControllerConnectionService.Companion companion2 = EzloControllerConnectionService.Companion;
        // Remote path: the uuid selects the controller to reach through the remote service.
        EzloControllerService ezloControllerService2 = companion2.buildRemoteEzloControllerConnectionService(this$0.uuid);
        if (ezloControllerService2 != null) {
            p<f0> cameraPreview2 = ezloControllerService2.getCameraPreview(this$0.streamId);
            if (cameraPreview2 != null) {
                preview = RxTransformersKt.applyIoMainObservable(cameraPreview2);
            }
        }
        return preview;
    }

}
