/*
 * Asks the current controller to archive a video clip from one camera device. It sends the
 * ArchiveVideo action of the Camera1 service and emits the controller's reply, with RxUtils
 * schedulers applied.
 */
package com.lordemex.domain.camera;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.Command;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class ArchiveVideoCommand implements UseCase<Object> {

    private final String deviceNum;

    public ArchiveVideoCommand(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    @Override
    public Observable<Object> execute() {
        Map<String, Object> params = new HashMap<>();
        params.put("DeviceNum", deviceNum);
        // Format and Duration are fixed strings on every call, so only the device number changes
        // from one instance to the next.
        params.put("Format", "0");
        params.put("Duration", "20");

        Command.Request request = new Command.Request(
                null,
                "urn:micasaverde-com:serviceId:Camera1",
                "ArchiveVideo",
                params
        );
        // The controller lookup runs when execute is called, but sendCommand sits inside flatMap
        // and only runs once the returned Observable is subscribed.
        return Injection
                .provideNonNullController()
                .map(Controller::getControllerConnectionService)
                .flatMap(connectionService -> connectionService.sendCommand(request))
                .compose(RxUtils.applySchedulers());
    }
}
