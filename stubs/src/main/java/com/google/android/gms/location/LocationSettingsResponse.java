// Stand-in for com.google.android.gms.location.LocationSettingsResponse (play-services-location, not
// served): the answer of a settings check that found location turned on.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    private final boolean locationUsable;

    LocationSettingsResponse(boolean locationUsable) {
        this.locationUsable = locationUsable;
    }

    public boolean isLocationUsable() {
        return locationUsable;
    }
}
