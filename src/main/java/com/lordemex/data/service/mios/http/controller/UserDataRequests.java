package com.lordemex.data.service.mios.http.controller;

import com.lordemex.data.service.mios.models.controller.Command;
import com.lordemex.data.service.mios.models.controller.userdata.http.lustatus.LuStatusResponse;

import l.e_2;

/**
 * API contract interface for all UserData Requests related access calls.
 */
public interface UserDataRequests {

    long REQUEST_TIMEOUT_SECONDS = 60L;

    long SERVER_TIMEOUT_SECONDS = 30L;


    e_2<LuStatusResponse> getLuStatus(Long deviceId, Long loadTime, Long lastVersion);

    e_2<String> getStatus(Long deviceId, Long loadTime, long dataVersion);

    e_2<String> getUserData(Long dataVersion);

    e_2<String> postCommand(Command.Request commandRequest);

    e_2<String> sendCommand(Command.Request commandRequest);

    e_2<String> sendCommandToDevice(Command.Request commandRequest);
}
