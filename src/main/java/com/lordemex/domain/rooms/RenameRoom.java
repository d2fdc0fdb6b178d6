/*
 * Renames a room on the current controller. execute resolves a non-null controller and takes its
 * connection service. It passes a method reference, which the service invokes with
 * ControllerRequests to build the rename request. The result is emitted as a String on the RxUtils
 * schedulers.
 */
package com.lordemex.domain.rooms;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class RenameRoom implements UseCase<String> {

    /**
     * Both values are fixed at construction, so every call to execute sends the same rename
     * command.
     */
    private final String roomId;
    private final String roomName;

    public RenameRoom(String roomId, String roomName) {
        this.roomId = roomId;
        this.roomName = roomName;
    }

    private Observable buildRenameRoomRequest(ControllerRequests
                                               controllerRequests) {
        // The command is a string map. For roomId "5" and roomName "Kitchen" it holds id=room,
        // action=rename, room=5 and name=Kitchen. A null roomName is stored as a null value, since
        // HashMap accepts null values.
        Map<String, String> options = new HashMap<>();
        options.put("id", "room");
        options.put("action", "rename");
        options.put("room", roomId);
        options.put("name", roomName);

        return controllerRequests.createCamera(options);
    }

    private Observable executeRenameRoom(ControllerConnectionService controllerConnectionService) {
        return controllerConnectionService.executeControllerRequest(this::buildRenameRoomRequest);
    }

    @Override
    public Observable<String> execute() {
        // flatMap sends the rename only after a controller is emitted. If the controller lookup
        // errors, that error reaches the subscriber unchanged.
        return Injection.provideNonNullController()
                .map(Controller::getControllerConnectionService)
                .flatMap(this::executeRenameRoom)
                .compose(RxUtils.applySchedulers());
    }
}
