// Stand-in for com.google.android.gms.location.FusedLocationProviderApi (play-services-location,
// not served): the client-based location updates. The location radio is a device: the stand-in
// keeps the listeners that ask and delivers no fixes of its own.
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FusedLocationProviderApi {
    private final Map<LocationListener, LocationRequest> listeners = new ConcurrentHashMap<>();

    public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                                        LocationListener listener) {
        listeners.put(listener, request);
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        listeners.remove(listener);
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }
}
