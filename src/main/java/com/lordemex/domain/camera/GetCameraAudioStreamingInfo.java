/*
 * Builds the audio streaming info for one camera on the current controller. The controller is
 * asked, at the same time, for the camera's audio streaming info and whether it sits at a local
 * IP, and the two answers are paired. When the connection is not local, an audio token is fetched
 * through GetCameraAudioToken and the info's uri is rewritten to carry it. Static helpers take the
 * use case as an explicit argument to reach its fields.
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

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import rx.Observable;

public final class GetCameraAudioStreamingInfo implements UseCase<CameraStreamingInfo> {
    private final String cameraId;
    private final String localPort;
    private final String relayTokenPath;
    private final String relayTargetQueryName;

    /**
     * Streaming address construction with token
     *
     * @param cameraId             Id of camera
     * @param localPort            Local port passed with the audio token request
     * @param relayTokenPath       Prefix that receives the camera token
     * @param relayTargetQueryName Query name that receives the original stream uri
     */
    public GetCameraAudioStreamingInfo(String cameraId, String localPort, String relayTokenPath, String relayTargetQueryName) {
        // Each argument is checked up front, so a null fails at construction with an exception
        // naming the parameter, not later inside the stream.
        Intrinsics.checkNotNullParameter(cameraId, "cameraId");
        Intrinsics.checkNotNullParameter(localPort, "localPort");
        Intrinsics.checkNotNullParameter(relayTokenPath, "relayTokenPath");
        Intrinsics.checkNotNullParameter(relayTargetQueryName, "relayTargetQueryName");
        this.cameraId = cameraId;
        this.localPort = localPort;
        this.relayTokenPath = relayTokenPath;
        this.relayTargetQueryName = relayTargetQueryName;
    }

    private static final ControllerConnectionService toConnectionService(Controller it) {
        return it.getControllerConnectionService();
    }

    private static final Observable<Pair<CameraStreamingInfo, Boolean>> requestInfo(GetCameraAudioStreamingInfo useCase, ControllerConnectionService controllerConnectionService) {
        Intrinsics.checkNotNullParameter(useCase, "this$0");
        // The connection service supplies the ControllerRequests, and combineInfo runs both
        // queries against that same instance.
        return controllerConnectionService.executeControllerRequest((ControllerRequests requests) -> combineInfo(useCase, requests));
    }

    private static final Observable<Pair<CameraStreamingInfo, Boolean>> combineInfo(GetCameraAudioStreamingInfo useCase, ControllerRequests it) {
        Intrinsics.checkNotNullParameter(useCase, "this$0");
        // zip waits for one item from each source and pairs them, so the info and the local flag
        // come from the same round. If either source fails, the zip fails.
        Observable<Pair<CameraStreamingInfo, Boolean>> cameraStreamingInfo = Observable.zip(
                it.getCameraAudioStreamingInfo(useCase.cameraId),
                it.isControllerLocalIP(),
                (firstComp, secondComp) -> pairWithLocal(firstComp, secondComp)
        );
        return cameraStreamingInfo;
    }

    private static final Pair<CameraStreamingInfo, Boolean> pairWithLocal(CameraStreamingInfo cameraStreamingInfo, boolean isLocal) {
        Intrinsics.checkNotNullParameter(cameraStreamingInfo, "cameraStreamingInfo");
        return new Pair<>(cameraStreamingInfo, isLocal);
    }

    private static final Observable<CameraStreamingInfo> resolveToken(GetCameraAudioStreamingInfo useCase, Pair<CameraStreamingInfo, Boolean> pair) {
        Intrinsics.checkNotNullParameter(useCase, "this$0");
        CameraStreamingInfo cameraStreamingInfo = pair.getFirst();
        // A local controller gets the info unchanged. Otherwise a token is requested with the
        // camera id, the port from the info and this use case's local port, and the uri is
        // rewritten with that token.
        return (pair.getSecond()) ? Observable.just(cameraStreamingInfo)
                : new GetCameraAudioToken(useCase.cameraId, cameraStreamingInfo.port, useCase.localPort)
                .execute()
                .map((CameraStreamingTokenResult it) -> appendToken(cameraStreamingInfo, useCase, it));
    }

    /**
     * Changes the passed info in place and returns the same object, so the instance from the zip
     * step is the one emitted.
     */
    private static final CameraStreamingInfo appendToken(CameraStreamingInfo cameraStreamingInfo, GetCameraAudioStreamingInfo useCase, CameraStreamingTokenResult it) {
        Intrinsics.checkNotNullParameter(cameraStreamingInfo, "$cameraStreamingInfo");
        Intrinsics.checkNotNullParameter(useCase, "this$0");
        // The original uri becomes a query value after the token, e.g. path "p", token "t", name
        // "q" and uri "u" give "p=t&q=u". The uri is encoded, so any "&" in it stays part of the
        // value.
        cameraStreamingInfo.uri = useCase.relayTokenPath + "=" + it.cameraToken + "&" + useCase.relayTargetQueryName + "=" + Uri.encode(cameraStreamingInfo.uri);
        return cameraStreamingInfo;
    }

    @Override
    public Observable<CameraStreamingInfo> execute() {
        // The chain runs controller, connection service, zipped info and flag, then the optional
        // token step. RxUtils schedulers are applied last, and GetCameraAudioToken applies its own
        // inside the token step.
        return Injection.provideNonNullController()
                .map(GetCameraAudioStreamingInfo::toConnectionService)
                .flatMap(((ControllerConnectionService it) -> requestInfo(this, it)))
                .flatMap(((Pair<CameraStreamingInfo, Boolean> it) -> resolveToken(this, it)))
                .compose(RxUtils.applySchedulers());
    }
}
