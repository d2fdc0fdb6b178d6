/*
 * Deletes a room by id on the current controller. execute resolves a non-null controller and
 * passes its connection service a builder. The builder turns ControllerRequests into a request
 * from a map of string options. The result is emitted on the RxUtils schedulers.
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

public class DeleteRoom implements UseCase<String> {

    private final String roomId;

    public DeleteRoom(String roomId) {
        this.roomId = roomId;
    }

    private Observable buildDeleteRoomRequest(ControllerRequests
                                               controllerRequests) {
        // All parameters travel in one string map. For roomId "5" it holds id=room, action=delete
        // and room=5. HashMap keeps no key order, so nothing may depend on ordering.
        Map<String, String> options = new HashMap<>();
        options.put("id", "room");
        options.put("action", "delete");
        options.put("room", roomId);

        return controllerRequests.createCamera(options);
    }

    private Observable executeDeleteRoom(ControllerConnectionService controllerConnectionService) {
        return controllerConnectionService.executeControllerRequest(this::buildDeleteRoomRequest);
    }

    @Override
    public Observable<String> execute() {
        // If provideNonNullController fails, the stream ends before any delete request is built.
        return Injection.provideNonNullController()
                .map(Controller::getControllerConnectionService)
                .flatMap(this::executeDeleteRoom)
                .compose(RxUtils.applySchedulers());
    }
}
