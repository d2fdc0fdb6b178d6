package com.lordemex.domain.setup;

import com.lordemex.data.controller.HikVisionCameraConnection;
import com.lordemex.data.service.mios.models.controller.CameraInfoHikVision;
import com.lordemex.domain.usecase.UseCaseHolder;

import kotlin.i0.e.n_2;

/**
 * Reads a HikVision camera's MAC address over a connection built from the verification code.
 */
public final class HikVisionMacSource implements UseCaseHolder<CameraInfoHikVision> {

    private final String verificationCode;

    public HikVisionMacSource(String verificationCode) {
        // Null verification codes are rejected up front.
        n_2.e(verificationCode, "verificationCode");
        this.verificationCode = verificationCode;
    }

    public g.a.p<CameraInfoHikVision> load() {
        // Work runs on the io scheduler; observing threads are left to the caller.
        g.a.p<CameraInfoHikVision> subscribeOn = HikVisionCameraConnection.buildHikVisionConnectionService(this.verificationCode).getMacToHikVision().subscribeOn(g.a.o0.a_2.c());
        n_2.d(subscribeOn, "buildHikVisionConnection\u2026scribeOn(Schedulers.io())");
        return subscribeOn;
    }
}
