/*
 * Reports a geofence event to the controller. The non-null controller stream is mapped to its
 * geofence operations, the event is sent through them, and the work is scheduled with
 * RxUtils.applyNewThread. The id and event type are fixed at construction, so each subscription
 * sends that same event.
 */
package com.lordemex.domain.geofence;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.controller.geofence.GeoFenceOperations;
import com.lordemex.data.service.mios.http.controller.geofence.model.GeofenceEventType;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

/**
 * Sends a geofence event through the current controller's geofence operations.
 */
public class SendGeofenceEventUseCase implements UseCase<Void> {
    private final String geofenceId;
    private final GeofenceEventType eventType;

    public SendGeofenceEventUseCase(String geofenceId, GeofenceEventType eventType) {
        this.geofenceId = geofenceId;
        this.eventType = eventType;
    }

    @Override
    public Observable<Void> execute() {
        // If the controller stream emits more than once, flatMap sends the event once per
        // emission.
        return Injection.provideNonNullController()
                .map(Controller::getGeoFenceOperations)
                .flatMap(ops -> sendEvent(ops))
                .compose(RxUtils.applyNewThread());
    }

    private Observable<Void> sendEvent(GeoFenceOperations api) {
        return api.sendGeoFenceEvent(geofenceId, eventType);
    }
}
