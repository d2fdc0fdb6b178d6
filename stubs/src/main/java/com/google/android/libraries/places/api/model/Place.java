// Stand-in for com.google.android.libraries.places.api.model.Place (Places SDK, not served): only the members the app calls.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place {
    public abstract String getId();

    public abstract String getAddress();

    public abstract LatLng getLatLng();
}
