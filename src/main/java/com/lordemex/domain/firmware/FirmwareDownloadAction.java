package com.lordemex.domain.firmware;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import l.e_2;

/**
 * Asks the controller to download the named firmware; the response body is discarded.
 */
public class FirmwareDownloadAction implements UseCase<Void> {
    private final String firmwareName;

    public FirmwareDownloadAction(String firmwareName) {this.firmwareName = firmwareName;}


    /**
     * Raw type, so the returned stream is not type checked.
     */
    private e_2 downloadFirmwareRequest(ControllerRequests request) {
        return request.downloadUnitFirmware(firmwareName);
    }

    @Override
    public e_2<Void> execute() {
        return Injection.provideController()
                .getControllerConnectionService()
                .executeControllerRequest(this::downloadFirmwareRequest)
                .W(DiscardStringToVoid.INSTANCE)
                .e(RxUtils.applySchedulers());
    }
}
