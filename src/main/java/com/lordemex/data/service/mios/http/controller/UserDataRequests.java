/*
 * Declares the controller user-data calls, each returning an Observable, plus two timeout
 * constants.
 */
package com.lordemex.data.service.mios.http.controller;

import com.lordemex.data.service.mios.models.controller.Command;
import com.lordemex.data.service.mios.models.controller.userdata.http.lustatus.LuStatusResponse;

import rx.Observable;

/**
 * API contract interface for all UserData Requests related access calls.
 */
public interface UserDataRequests {

    /**
     * RelayRequestExecutor uses this as both the Retrofit timeout and the Rx timeout on each
     * request.
     */
    long REQUEST_TIMEOUT_SECONDS = 60L;

    /**
     * MiosUserDataRequests sends this as the timeout argument of getLuStatus and getUserData.
     */
    long SERVER_TIMEOUT_SECONDS = 30L;


    Observable<LuStatusResponse> getLuStatus(Long deviceId, Long loadTime, Long lastVersion);

    Observable<String> getStatus(Long deviceId, Long loadTime, long dataVersion);

    Observable<String> getUserData(Long dataVersion);

    Observable<String> postCommand(Command.Request commandRequest);

    Observable<String> sendCommand(Command.Request commandRequest);

    Observable<String> sendCommandToDevice(Command.Request commandRequest);
}
