/*
 * Creates a room with the given name on the current controller. execute gets a non-null controller
 * from Injection and takes its connection service. It hands that service a method reference, which
 * the service calls with ControllerRequests to build the create request. The controller's result
 * is emitted as a String on the RxUtils schedulers.
 */
package com.lordemex.domain.rooms;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionService;
import com.lordemex.data.service.mios.http.controller.ControllerRequests;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class CreateRoom implements UseCase<String> {

    private final String roomName;

    public CreateRoom(String roomName) {
        this.roomName = roomName;
    }

    /**
     * The connection service calls this, not the use case. It receives the ControllerRequests
     * instance and returns the raw Observable for the create call.
     */
    private Observable buildCreateRoomRequest(ControllerRequests
                                               controllerRequests) {
        return controllerRequests.createRoom(roomName);
    }

    private Observable executeCreateRoom(ControllerConnectionService controllerConnectionService) {
        return controllerConnectionService.executeControllerRequest(this::buildCreateRoomRequest);
    }

    @Override
    public Observable<String> execute() {
        // flatMap builds and runs the request only after provideNonNullController emits. If that
        // source errors, no request is built.
        return Injection.provideNonNullController()
                .map(Controller::getControllerConnectionService)
                .flatMap(this::executeCreateRoom)
                .compose(RxUtils.applySchedulers());
    }
}
