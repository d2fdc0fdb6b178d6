/*
 * Presenter contract for the geofence map screen: location on/off and map-ready signals, plus tag
 * lookups and additions keyed by an exact LatLng.
 */
package com.prilenia.geofencing.fragments;

import com.google.android.gms.maps.model.LatLng;
import com.prilenia.presenter.PresenterLifecycle;

public interface GeofencePresenter extends PresenterLifecycle {
    String getGeofenceName(LatLng latLng);

    void onActivated();

    void onAddCurrentLocation();

    void onAddLocation(LatLng latLng);

    void onDataLoaded();

    void onDeactivated();

    void removeGeofenceAt(LatLng latLng);
}
