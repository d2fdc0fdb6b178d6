package com.lordemex.domain.rooms;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import java.util.HashMap;
import java.util.Map;

import l.e_2;

/**
 * Renames a room; sends the same kind of map-based request as DeleteRoom, with action "rename"
 * plus the new name.
 */
public class RenameRoom implements UseCase<String> {

    private final String roomId;
    private final String roomName;

    public RenameRoom(String roomId, String roomName) {
        this.roomId = roomId;
        this.roomName = roomName;
    }

    private e_2 buildRenameRoomRequest(ControllerRequests
                                               controllerRequests) {
        // Keys are request parameters; "room" selects the target by id and "name" holds the new
        // title.
        Map<String, String> options = new HashMap<>();
        options.put("id", "room");
        options.put("action", "rename");
        options.put("room", roomId);
        options.put("name", roomName);

        // createCamera serves as the generic builder here too; the "action" option decides the
        // operation.
        return controllerRequests.createCamera(options);
    }

    private e_2 executeRenameRoom(ControllerConnectionService controllerConnectionService) {
        return controllerConnectionService.executeControllerRequest(this::buildRenameRoomRequest);
    }

    @Override
    public e_2<String> execute() {
        return Injection.provideNonNullController()
                .W(Controller::getControllerConnectionService)
                .H(this::executeRenameRoom)
                .e(RxUtils.applySchedulers());
    }
}
