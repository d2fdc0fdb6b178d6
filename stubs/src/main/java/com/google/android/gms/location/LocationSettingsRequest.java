// Stand-in for com.google.android.gms.location.LocationSettingsRequest (play-services-location, not
// served): the location requests whose settings are checked.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocationSettingsRequest {
    private final List<LocationRequest> requests;

    private LocationSettingsRequest(List<LocationRequest> requests) {
        this.requests = Collections.unmodifiableList(new ArrayList<>(requests));
    }

    public List<LocationRequest> getLocationRequests() {
        return requests;
    }

    public static final class Builder {
        private final List<LocationRequest> requests = new ArrayList<>();

        public Builder addLocationRequest(LocationRequest request) {
            requests.add(request);
            return this;
        }

        /**
         * Unlike the library, SettingsClient here never reads these requests. Only whether any
         * platform provider is enabled decides its check.
         */
        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(requests);
        }
    }
}
