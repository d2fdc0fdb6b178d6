/*
 * Runs the getMacToHikVision request on a HikVision connection built from the verification code
 * and emits the CameraInfoHikVision result. It uses RxJava 2 through UseCaseHolder.load instead of
 * the RxJava 1 UseCase interface.
 */
package com.lordemex.domain.setup;

import com.lordemex.data.controller.HikVisionCameraConnection;
import com.lordemex.data.service.mios.models.controller.CameraInfoHikVision;
import com.lordemex.domain.usecase.UseCaseHolder;

import kotlin.jvm.internal.Intrinsics;

public final class HikVisionMacSource implements UseCaseHolder<CameraInfoHikVision> {

    private final String verificationCode;

    public HikVisionMacSource(String verificationCode) {
        Intrinsics.checkNotNullParameter(verificationCode, "verificationCode");
        this.verificationCode = verificationCode;
    }

    public io.reactivex.Observable<CameraInfoHikVision> load() {
        // Only subscribeOn is set, to the io scheduler; no observeOn is applied, so the caller
        // chooses where results are delivered.
        io.reactivex.Observable<CameraInfoHikVision> mac = HikVisionCameraConnection.buildHikVisionConnectionService(this.verificationCode).getMacToHikVision().subscribeOn(io.reactivex.schedulers.Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(mac, "buildHikVisionConnection\u2026scribeOn(Schedulers.io())");
        return mac;
    }
}
