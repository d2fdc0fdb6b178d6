// Stand-in for com.google.android.gms.location.LocationListener (play-services-location, not
// served): receives location updates.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
