/*
 * Sends a geofence event to the account service in two steps: it requests a geofence key, then
 * posts the event with that key, the user and account ids, and the controller PK as the device id.
 * If either step fails, it sends the same event to the controller as a SetGeoFence command
 * instead. The configuration supplies the ids and the Retrofit service, and updateConfiguration
 * replaces both. Each step reads the current fields when it runs.
 */
package com.lordemex.data.service.mios.http.controller.geofence;

import com.lordemex.data.service.ControllerCommandsService;
import com.lordemex.data.service.mios.http.controller.geofence.model.GeofenceEventType;
import com.lordemex.data.service.mios.http.controller.geofence.model.RefreshKeyRequest;
import com.lordemex.data.service.mios.http.controller.geofence.model.SendGeoFenceEventRequest;
import com.lordemex.data.service.mios.http.retrofit.MiosRestRetrofitFactoryUtils;
import com.lordemex.data.service.mios.models.configuration.Configuration;
import com.lordemex.data.service.mios.models.controller.Command;
import com.lordemex.data.utils.RandomGenerator;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class MiosGeoFenceOperations implements GeoFenceOperations {

    /**
     * Sent as the Forced value in every key refresh request.
     */
    private final static int FORCED_VALUE = 0;
    private final String controllerPK;
    private GeofenceService geofenceService;
    private Configuration configuration;
    private final ControllerCommandsService controllerCommandsService;

    public MiosGeoFenceOperations(
            Configuration configuration, final String controllerPK,
            ControllerCommandsService controllerCommandsService) {
        this.controllerCommandsService = controllerCommandsService;
        this.controllerPK = controllerPK;
        this.configuration = configuration;
        this.geofenceService = createService(configuration);
    }

    @Override
    public void updateConfiguration(Configuration configuration) {
        this.configuration = configuration;
        this.geofenceService = createService(configuration);
    }

    @Override
    public Observable<Void> sendGeoFenceEvent(String geofenceId, GeofenceEventType eventType) {
        // fetchKey builds its request here at call time, but the event post reads geofenceService
        // only when the key arrives. A configuration swap in between can therefore send the two
        // steps through different services.
        return fetchKey()
                .flatMap(refreshKeyResponse ->
                        geofenceService.sendGeofenceEvent(
                                getUserID(), controllerPK, RandomGenerator.nextRandom(),
                                new SendGeoFenceEventRequest.Request(
                                        getAccountId(), getUserID(), controllerPK,
                                        refreshKeyResponse.key, geofenceId, eventType)))
                .onErrorResumeNext(t -> {
                    t.printStackTrace();
                    // fall back to sending the geofence event as a controller command
                    return controllerCommandsService
                            .sendCommand(createSendGeofenceEventCommand(geofenceId, eventType))
                            .map(result -> null);
                });
    }

    private Command.Request createSendGeofenceEventCommand(
            String geofenceId, GeofenceEventType eventType) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", getUserID());
        params.put("event", eventType.value);
        params.put("GeofenceId", geofenceId);

        // controllerPK must parse as a long, or Long.valueOf throws NumberFormatException while
        // the fallback command is being built.
        return new Command.Request(
                Long.valueOf(controllerPK),
                "urn:micasaverde-com:serviceId:HomeAutomationGateway1",
                "SetGeoFence", params);
    }

    private static GeofenceService createService(Configuration configuration) {
        return MiosRestRetrofitFactoryUtils.buildIdentityService(
                configuration, GeofenceService.class);
    }

    /**
     * Each refresh passes a fresh random Rand value and Forced 0.
     */
    private Observable<RefreshKeyRequest.Response> fetchKey() {
        return geofenceService.refreshKey(
                getUserID(), controllerPK, RandomGenerator.nextRandom(),
                new RefreshKeyRequest.Request(FORCED_VALUE));
    }

    private long getAccountId() {
        // Read from the current configuration on every call, so the account and user ids follow
        // updateConfiguration.
        return configuration
                .identityConfiguration
                .identityDecoded
                .getChildOrNormalAccountId();
    }

    private long getUserID() {
        return configuration
                .identityConfiguration
                .identityDecoded
                .pKUser;
    }

}
