package com.lordemex.data.service;

import com.lordemex.data.service.mios.models.controller.Command;

import l.e_2;

/**
 * Interface for sending commands to the controller.
 */
public interface ControllerCommandsService {

    /**
     * Commands go through one of three paths; which one the controller accepts depends on the
     * implementation.
     */
    e_2<Object> sendCommand(Command.Request command);

    e_2<Object> sendCommandToDevice(Command.Request command);

    e_2<Object> postCommand(Command.Request command);
}
