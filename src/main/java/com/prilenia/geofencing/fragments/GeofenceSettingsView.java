/*
 * Operations the geofence presenter calls on its screen: moving the map, asking to confirm, add or
 * edit a tag, drawing the tag list, and showing permission errors or string-resource messages.
 */
package com.prilenia.geofencing.fragments;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.google.android.gms.maps.model.LatLng;
import com.prilenia.presenter.MainView;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;

import java.util.List;

import rx.functions.Action0;

public interface GeofenceSettingsView extends MainView {
    void centerMap(@NonNull LatLng loc);

    void askAddCurrentLocation(Action0 confirmAction, Action0 cancelAction);

    void dismissLocationDialog();

    /**
     * The presenter passes true here when no home tag exists yet.
     */
    void showAddConfirmation(LatLng loc, boolean hasHomeGeofence);

    void showEditGeofence(GeoTag geotag);

    void showGeofences(List<GeoTag> geofences);

    void showLocationPermissionError();

    void showMessage(@StringRes int messageRes);
}
