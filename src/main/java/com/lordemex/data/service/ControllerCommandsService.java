/*
 * Offers three send paths for a Command.Request, each returning an untyped RxJava 1 stream whose
 * items callers must cast; ControllerConnectionService extends it.
 */
package com.lordemex.data.service;

import com.lordemex.data.service.mios.models.controller.Command;

import rx.Observable;

/**
 * Interface for sending commands to the controller.
 */
public interface ControllerCommandsService {

    Observable<Object> sendCommand(Command.Request command);

    Observable<Object> sendCommandToDevice(Command.Request command);

    Observable<Object> postCommand(Command.Request command);
}
