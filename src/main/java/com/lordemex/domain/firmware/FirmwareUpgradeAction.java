/*
 * Tells the current controller to upgrade its firmware through its connection service, and applies
 * RxUtils schedulers. The request is supplied as a method reference. Unlike the download action,
 * the reply is passed on without being mapped.
 */
package com.lordemex.domain.firmware;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class FirmwareUpgradeAction implements UseCase<Void> {
    public FirmwareUpgradeAction() {}


    @Override
    public Observable<Void> execute() {
        return Injection.provideController()
                .getControllerConnectionService()
                .executeControllerRequest(ControllerRequests::upgradeUnitFirmware)
                .compose(RxUtils.applySchedulers());
    }
}
