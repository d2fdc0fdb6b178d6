/*
 * Map screen that shows the user's geofences and lets them add, edit or remove one; user actions
 * are forwarded to a GeofenceSettingsPresenter, which calls back through the view methods. An
 * optional geo tag in the activity intent's "Geofence" extra is handed to the presenter and is
 * used to centre the map when editing. The map loads asynchronously: only after onMapReady stores
 * it and registers the listeners does the presenter get onDataLoaded, and every map method checks
 * for a null map first. Location permission results from LocationPermissionHelper turn the
 * my-location layer on and activate the presenter.
 */
package com.prilenia.geofencing.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.base.views.ChooseDialog;
import com.prilenia.presenter.BaseFragment;
import com.prilenia.databinding.AbstractTextBinding;
import com.prilenia.geofencing.utils.GeofenceUtils;
import com.prilenia.geofencing.views.GeoFenceOverlayLayout;
import com.prilenia.fragments.ChoiceCallback;
import com.prilenia.fragments.ConfirmListener;
import com.prilenia.ui8.utils.permissions.LocationPermissionHelper;
import com.prilenia.ui8.utils.permissions.LocationPermissionView;
import com.prilenia.util.DialogHelper;
import com.prilenia.util.Logger;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;

import java.util.List;

import rx.Observable;

/**
 * Shows the geofences on a map
 */
public class GeofencingFragment extends BaseFragment<GeofencePresenter> implements GeofenceSettingsView,
        GoogleMap.OnMapLongClickListener,
        GoogleMap.OnInfoWindowClickListener,
        GoogleMap.OnMyLocationButtonClickListener,
        OnMapReadyCallback,
        ActivityCompat.OnRequestPermissionsResultCallback,
        GoogleMap.InfoWindowAdapter,
        LocationPermissionView, ConfirmListener {

    private GoogleMap googleMap;
    private GeoFenceOverlayLayout overlayLayout;
    private ChooseDialog confirmDialog;
    private AlertMessageDialog errorDialog;
    private LocationPermissionHelper permissionHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            permissionHelper = new LocationPermissionHelper(getActivity(), this);
        }
    }

    /**
     * The presenter is built with the intent's geo tag, which is null when the extra is missing or
     * no activity is attached.
     */
    @Override
    protected GeofencePresenter createViewModel() {
        return new GeofenceSettingsPresenter(this, getGeoTagFromIntent());
    }

    private GeoTag getGeoTagFromIntent() {
        if (getActivity() != null) {
            Intent intent = getActivity().getIntent();
            if (intent != null && intent.hasExtra("Geofence")) {
                return intent.getParcelableExtra("Geofence");
            }
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_geofencing, container, false);
        initViews(view);
        return view;
    }

    /**
     * Runs once permission has been granted, so the my-location layer can be enabled if the map is
     * already loaded.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onPermissionFlowCompleted() {
        if (googleMap != null) {
            googleMap.setMyLocationEnabled(true);
        }
        getViewModel().onActivated();
    }

    /**
     * Starts with the overlay hidden and requests the child map fragment asynchronously, with this
     * fragment as the callback.
     */
    private void initViews(View view) {
        TextView dialogTitleView = view.findViewById(R.id.titleTextView);
        dialogTitleView.setText(R.string.ui7_general_ucase_my_geofences);

        overlayLayout = view.findViewById(R.id.overlayLayout);
        overlayLayout.setVisibility(View.GONE);

        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public void showLocationPermissionError() {
        DialogHelper.showLocationWarning(getActivity(), this);
    }

    @Override
    public void onMapLongClick(LatLng location) {
        getViewModel().onAddLocation(location);
    }

    public GeoFenceOverlayLayout getOverlayLayout() {
        return overlayLayout;
    }

    /**
     * Listeners are registered before onDataLoaded so the presenter's first calls find a working
     * map; the my-location layer is enabled only when geofencing is ready.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        googleMap.setOnMapLongClickListener(this);
        this.googleMap.setOnInfoWindowClickListener(this);
        this.googleMap.setInfoWindowAdapter(this);
        this.googleMap.setOnMyLocationButtonClickListener(this);
        getViewModel().onDataLoaded();
        if (getActivity() != null && LocationPermissionHelper.isGeofencingReady(getActivity())) {
            this.googleMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void confirmAction() {
        if (permissionHelper != null) {
            permissionHelper.startLocationPermissionRequest(false);
        }
    }

    /**
     * Any open dialog is dismissed before a new one is shown; "yes" is always run, while "no" may
     * be null and is then skipped.
     */
    @Override
    public void askAddCurrentLocation(rx.functions.Action0 yes, rx.functions.Action0 no) {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        confirmDialog = new ChooseDialog(getActivity());
        confirmDialog.show();
        confirmDialog.setupValues(new ChoiceCallback() {
            @Override
            public void chooseYes(int i) {
                yes.call();
            }

            @Override
            public void chooseNo(int i) {
                if (no != null) {
                    no.call();
                }
            }
        }, 0, getString(R.string.kAddGeofanceInCurrentLocation), getString(R.string.kDoYouWantToAddGeofanceInCurrentLocation));
    }

    /**
     * Clears every existing circle and marker before drawing each tag again; the call does nothing
     * before the map is ready.
     */
    @Override
    public void showGeofences(List<GeoTag> geoTags) {
        if (googleMap != null) {
            googleMap.clear();
            Observable.from(geoTags).forEach(this::addGeoTagMarker);
        }
    }

    /**
     * Two camera animations are started on the same target, the first at zoom 13 and the second at
     * zoom 14.
     */
    @Override
    public void centerMap(LatLng location) {
        if (googleMap != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 13));
            CameraPosition cameraPosition = new CameraPosition.Builder().target(location).zoom(14).build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    @Override
    public void showAddConfirmation(LatLng location, boolean isCurrentLocation) {
        if (overlayLayout != null) {
            overlayLayout.setupValues(GeofenceUtils.buildGeoTag(location, isCurrentLocation));
            overlayLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The passed message is not displayed; a fixed battery-optimization warning is toasted and the
     * presenter is deactivated.
     */
    @Override
    public void showPermissionMessage(String message) {
        Logger.toaster.showMessage(R.string.ui8_warning_message_permission_battery_optimization);
        getViewModel().onDeactivated();
    }

    /**
     * Replaces any dialog already showing; the title and message are set after show().
     */
    @Override
    public void showMessage(int messageRes) {
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
            errorDialog = null;
        }
        errorDialog = new AlertMessageDialog(getContext());
        errorDialog.show();
        errorDialog.setTitleAndMessage(getResources().getString(R.string.ui7_error), getString(messageRes));
    }

    /**
     * Null tags are skipped; a tag without a usable position produces an error toast instead of a
     * circle and marker.
     */
    private void addGeoTagMarker(GeoTag tag) {
        if (tag != null) {
            LatLng position = GeofenceUtils.toLatLng(tag);
            if (position != null) {
                googleMap.addCircle(GeofenceUtils.createCircleOptions(getActivity(), position, tag));
                googleMap.addMarker(new MarkerOptions().position(position)
                        .icon(BitmapDescriptorFactory.defaultMarker(0.0F))
                        .title(tag.name));
            } else {
                Logger.toaster.showErrorMessage(R.string.ui7_geofence_point_error);
            }
        }
    }

    /**
     * Returning null makes the map use its default window frame and ask getInfoContents for the
     * body.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    /**
     * The window text is the presenter's name for the geofence at the marker's position.
     */
    @Override
    public View getInfoContents(Marker marker) {
        AbstractTextBinding infoTextBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.info_window_layout, null, false);
        infoTextBinding.setText(getViewModel().getGeofenceName(marker.getPosition()));
        infoTextBinding.executePendingBindings();
        return infoTextBinding.getRoot();
    }

    /**
     * Tapping a marker's info window removes the geofence at that position.
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
        getViewModel().removeGeofenceAt(marker.getPosition());
    }

    /**
     * Returning false keeps the map's default my-location behaviour after the presenter is told to
     * add the current location.
     */
    @Override
    public boolean onMyLocationButtonClick() {
        getViewModel().onAddCurrentLocation();
        return false;
    }

    @Override
    public void showError(Integer errorCode) {
        Logger.toaster.showMessage(R.string.ui8_warning_message_permission_battery_optimization);
        getViewModel().onDeactivated();
    }

    @Override
    public void dismissLocationDialog() {
        if(getActivity() != null){
            getActivity().finish();
        }
    }

    /**
     * True only when the overlay exists and reports itself as saved.
     */
    public boolean isOverlayVisible(){
        return overlayLayout != null && overlayLayout.isSaved();
    }

    /**
     * Edits a copy built from the tag; the map is centred on the intent's geo tag coordinates only
     * when the map is ready and that extra exists.
     */
    @Override
    public void showEditGeofence(GeoTag tag) {
        if (overlayLayout != null) {
            overlayLayout.setupValues(new GeoTag.Builder(tag).build());
            overlayLayout.setVisibility(View.VISIBLE);
            if(googleMap != null && getGeoTagFromIntent() != null) {
                this.centerMap(new LatLng(getGeoTagFromIntent().latitude,getGeoTagFromIntent().longitude));
            }
        }
    }
}
