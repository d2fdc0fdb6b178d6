/*
 * Drives the geofence map screen: subscribes to the current user's data, keeps that user's
 * geofence tags and pushes them to the view. Tag display depends on three conditions: the
 * presenter being started, the map having loaded and location being usable; onGeofencesLoaded
 * checks all three, the other callbacks only some of them. A tag given at construction opens for
 * editing once. Adding a tapped point or the last known fix rejects exact matches with existing
 * tags, then asks the view to confirm.
 */
package com.prilenia.geofencing.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.prilenia.presenter.BasePresenter;
import com.prilenia.ui8.utils.permissions.LocationPermissionHelper;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.UserGeofence;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.controller.CurrentUserDataLoader;
import com.lordemex.domain.geofence.util.GeofenceListUtils;

import java.util.List;

import rx.Observable;
import timber.log.Timber;

public class GeofenceSettingsPresenter extends BasePresenter<GeofenceSettingsView> implements GeofencePresenter {
    /**
     * Null until a load finds an entry for the current user; a later load without one keeps the
     * old list.
     */
    private List<GeoTag> geoTags;
    private boolean locationEnabled;
    private boolean mapReady;
    /**
     * Opened in the editor once, then set to null so it never reopens.
     */
    private GeoTag pendingTag;

    GeofenceSettingsPresenter(@NonNull GeofenceSettingsView view, @Nullable GeoTag pendingTag) {
        super(view);
        this.pendingTag = pendingTag;
        this.locationEnabled = LocationPermissionHelper.isGeofencingReady(Injection.provideContext());
        // distinctUntilChanged skips a list equal to the previous one, so onGeofencesLoaded runs
        // only for changes; load errors are only logged.
        addSubscription(new CurrentUserDataLoader().execute()
                .map(currentUserData -> currentUserData.userGeofences)
                .distinctUntilChanged()
                .compose(RxUtils.applySchedulers())
                .subscribe(this::onGeofencesLoaded, Timber::d));
    }

    @Nullable
    private static GeoTag findGeoTagAt(@Nullable Iterable<GeoTag> geoTags, LatLng loc) {
        if (geoTags == null) {
            return null;
        }
        return Observable.from(geoTags)
                .firstOrDefault(null, (x) -> x.latitude == loc.latitude && x.longitude == loc.longitude)
                .toBlocking()
                .firstOrDefault(null);
    }

    @Nullable
    private static GeoTag findHomeGeoTag(@Nullable Iterable<GeoTag> geoTags) {
        if (geoTags == null) {
            return null;
        }
        return Observable.from(geoTags)
                .firstOrDefault(null, (x) -> x.isHome == 1)
                .toBlocking()
                .firstOrDefault(null);
    }

    @SuppressLint("MissingPermission")
    @Nullable
    private static Location getLastLocation() {
        Context context = Injection.provideContext();
        if (LocationPermissionHelper.hasLocationAccess(context)) {
            LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                return null;
            }
            String locationProvider = locationManager.getBestProvider(new Criteria(), false);
            Location location = locationManager.getLastKnownLocation(locationProvider);
            if (location == null) {
                return locationManager.getLastKnownLocation("network");
            }
            return location;
        }
        return null;
    }

    private void onGeofencesLoaded(@Nullable List<UserGeofence> userGeofence) {
        if (userGeofence != null) {
            // A null list or no entry for the current user's PK leaves geoTags unchanged.
            UserGeofence currentUserGeofence = GeofenceListUtils.findUserGeofence(userGeofence, Injection.provideCurrentUserPK());
            if (currentUserGeofence != null) {
                this.geoTags = currentUserGeofence.geoTags;
                // If not all ready yet, onViewResumed or onDataLoaded shows the tags later.
                if (isStarted() && this.mapReady && this.locationEnabled) {
                    showGeoTags();
                }
            }
        }
    }

    private void saveGeofence(@NonNull LatLng loc) {
        // True when no home tag exists, including while geoTags is null; only a confirmation is
        // shown, nothing is stored here.
        GeoTag homeGeoTag = findHomeGeoTag(this.geoTags);
        this.presenterView.showAddConfirmation(loc, homeGeoTag == null);
    }

    private void saveCurrentLocation(@NonNull LatLng loc) {
        GeoTag homeGeoTag = findHomeGeoTag(this.geoTags);
        this.presenterView.showAddConfirmation(loc, homeGeoTag == null);
    }

    private void showGeoTags() {
        if (this.geoTags != null) {
            this.presenterView.showGeofences(this.geoTags);
        }
    }

    private void centerOnLastLocation() {
        Location location = getLastLocation();
        if (location != null) {
            this.presenterView.centerMap(new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        // Shows tags loaded while the screen was paused once location and map are both ready;
        // without location only the permission error appears.
        if (this.locationEnabled) {
            if (this.mapReady) {
                showGeoTags();
            }
        } else {
            this.presenterView.showLocationPermissionError();
        }
    }

    @Override
    public void onAddLocation(LatLng latLng) {
        // An exact match shows the already-added message; otherwise saveGeofence runs only on
        // confirm, and cancel has no action.
        GeoTag geoTag = findGeoTagAt(this.geoTags, latLng);
        if (geoTag != null) {
            this.presenterView.showMessage(R.string.ui7_geofence_my_location_already_added);
        } else {
            this.presenterView.askAddCurrentLocation(() -> saveGeofence(latLng), null);
        }
    }

    @Override
    public void onActivated() {
        // Set even when not started; mapReady is not consulted, and if the map loads later
        // onDataLoaded repeats the centering and showing.
        this.locationEnabled = true;
        if (isStarted()) {
            centerOnLastLocation();
            showGeoTags();
            if (this.pendingTag != null) {
                this.presenterView.showEditGeofence(this.pendingTag);
                this.pendingTag = null;
            }
        }
    }

    @Override
    public void onDataLoaded() {
        this.mapReady = true;
        if (this.locationEnabled) {
            centerOnLastLocation();
            showGeoTags();
            if (this.pendingTag != null) {
                this.presenterView.showEditGeofence(this.pendingTag);
                this.pendingTag = null;
            }
        }
    }

    @Override
    public void onDeactivated() {
        // Clearing the flag stops onGeofencesLoaded and onDataLoaded from showing tags.
        this.locationEnabled = false;
        if (isStarted()) {
            this.presenterView.dismissLocationDialog();
        }
    }

    @Override
    public void removeGeofenceAt(LatLng latLng) {
        // Opens the edit view for the tag at exactly these coordinates; no match does nothing.
        GeoTag geoTag = findGeoTagAt(this.geoTags, latLng);
        if (geoTag != null) {
            this.presenterView.showEditGeofence(geoTag);
        }
    }

    @Override
    public String getGeofenceName(LatLng latLng) {
        GeoTag geoTag = findGeoTagAt(this.geoTags, latLng);
        // Empty both when no tag is at the point and when the tag has no name.
        return (geoTag == null || geoTag.name == null) ? "" : geoTag.name;
    }

    @Override
    public void onAddCurrentLocation() {
        // Nothing happens without a last fix; otherwise the fix gets the same exact-match check as
        // a tapped point.
        Location location = getLastLocation();
        if (location != null) {
            LatLng loc = new LatLng(location.getLatitude(), location.getLongitude());
            GeoTag geoTag = findGeoTagAt(this.geoTags, loc);
            if (geoTag != null) {
                this.presenterView.showMessage(R.string.ui7_geofence_my_location_already_added);
            } else {
                this.presenterView.askAddCurrentLocation(() -> saveCurrentLocation(loc), null);
            }
        }
    }
}
