/*
 * Implements the UserDataRequests calls by routing each one through executeRequest from
 * BaseRequestsHandler, which is typed to the RelayRequests service. Command requests are flattened
 * into a string parameter map, and each send method adds its own device parameter.
 */
package com.lordemex.data.service.mios.http.controller;

import com.lordemex.data.service.mios.RelayServersProvider;
import com.lordemex.data.service.mios.http.controller.retrofit.RelayRequests;
import com.lordemex.data.service.mios.models.configuration.Configuration;
import com.lordemex.data.service.mios.models.controller.Command;
import com.lordemex.data.service.mios.models.controller.userdata.http.lustatus.LuStatusResponse;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

class MiosUserDataRequests extends BaseRequestsHandler<RelayRequests> implements UserDataRequests {

    MiosUserDataRequests(Configuration configuration,
                         String controllerPK,
                         RelayServersProvider serversListProvider) {
        super(serversListProvider, configuration, controllerPK, RelayRequests.class);
    }

    /**
     * Null values become "", and action and serviceId are written last, so they overwrite any
     * params entries with those keys.
     */
    private Map<String, String> toMap(Command.Request commandRequest) {
        Map<String, String> params = new HashMap<>();
        if (commandRequest.params != null) {
            Observable.from(commandRequest.params.entrySet()).forEach(e -> params.put(e.getKey(), e.getValue() != null ? e.getValue().toString() : ""));
        }
        params.put("action", commandRequest.action);
        params.put("serviceId", commandRequest.service);
        return params;
    }

    @Override
    public Observable<LuStatusResponse> getLuStatus(Long deviceId, Long loadTime, Long dataVersion) {
        // Null ids are passed through unchanged, and SERVER_TIMEOUT_SECONDS (30) is sent as the
        // request's timeout argument.
        return executeRequest(request -> request.getLuStatus(deviceId, loadTime, SERVER_TIMEOUT_SECONDS, dataVersion));
    }

    @Override
    public Observable<String> getStatus(Long deviceId, Long loadTime, long dataVersion) {
        return executeRequest(request -> request.getStatus(deviceId, loadTime, dataVersion));
    }

    @Override
    public Observable<String> getUserData(Long dataVersion) {
        // Sends the same SERVER_TIMEOUT_SECONDS argument as getLuStatus.
        return executeRequest(request -> request.getUserData(dataVersion, SERVER_TIMEOUT_SECONDS));
    }

    @Override
    public Observable<String> postCommand(Command.Request commandRequest) {
        // The map is built once, outside the lambda, so every resubscription sends the same
        // parameters.
        final Map<String, String> params = toMap(commandRequest);
        return executeRequest(request -> request.postCommand(params));
    }

    @Override
    public Observable<String> sendCommand(Command.Request commandRequest) {
        final Map<String, String> params = toMap(commandRequest);
        // device_id is added only for a non-null, non-zero id; a deviceId of 0 is sent without it.
        if (commandRequest.deviceId != null && commandRequest.deviceId != 0) {
            params.put("device_id", String.valueOf(commandRequest.deviceId));
        }
        return executeRequest(request -> request.sendCommand(params));
    }

    @Override
    public Observable<String> sendCommandToDevice(Command.Request commandRequest) {
        final Map<String, String> params = toMap(commandRequest);
        // Unlike sendCommand, this adds DeviceNum for any non-null id, including 0; both methods
        // end in request.sendCommand.
        if (commandRequest.deviceId != null) {
            params.put("DeviceNum", String.valueOf(commandRequest.deviceId));
        }
        return executeRequest(request -> request.sendCommand(params));
    }
}
