/*
 * Asks the current controller to download the named firmware and reports only completion or
 * failure. The connection service hands a ControllerRequests to downloadFirmwareRequest, which
 * builds the request from firmwareName. Each string reply is then mapped to null, and RxUtils
 * schedulers are applied last.
 */
package com.lordemex.domain.firmware;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class FirmwareDownloadAction implements UseCase<Void> {
    private final String firmwareName;

    public FirmwareDownloadAction(String firmwareName) {this.firmwareName = firmwareName;}


    private Observable downloadFirmwareRequest(ControllerRequests request) {
        return request.downloadUnitFirmware(firmwareName);
    }

    @Override
    public Observable<Void> execute() {
        return Injection.provideController()
                .getControllerConnectionService()
                .executeControllerRequest(this::downloadFirmwareRequest)
                .map(DiscardStringToVoid.INSTANCE)
                .compose(RxUtils.applySchedulers());
    }
}
