/*
 * Map child of the setup screen. It keeps a target coordinate and moves the camera there at zoom
 * 13 once both the GoogleMap and the coordinate exist, whichever arrives last. The map is
 * requested in onCreate and delivered to onMapReady. With location access, the my-location layer
 * is turned on and its button is routed to the BackPressListener found at attach; detach clears
 * that listener.
 */
package com.prilenia.ui8.register.account.location.setup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.ui8.utils.permissions.LocationPermissionHelper;

public class SetupMapFragment extends SupportMapFragment implements OnMapReadyCallback {

    private static final String TAG = SetupMapFragment.class.getSimpleName();
    private GoogleMap googleMap;
    /**
     * Last requested target, kept so onMapReady can apply a position that was set before the map
     * loaded.
     */
    private LatLng latLng;
    private BackPressListener backPressListener;

    private boolean onMapBackPressed() {
        // Returning true consumes the button click, so the map skips its own move to the device
        // location and the listener's reset decides what is shown. Without a listener, false keeps
        // the default behaviour.
        if (backPressListener != null) {
            backPressListener.onBackPressed();
            return true;
        }
        return false;
    }

    public static SetupMapFragment newInstance() {
        return new SetupMapFragment();
    }

    private void moveCamera() {
        if (googleMap != null && latLng != null) {
            CameraPosition position = new CameraPosition.Builder()
                    .target(latLng)
                    .zoom(13.0F)
                    .build();

            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
        }
    }

    public GoogleMap getMap() {
        return googleMap;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
        moveCamera();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // setMyLocationEnabled requires location permission, so without access neither the layer
        // nor the button listener is set up.
        if (getActivity() != null && LocationPermissionHelper.hasLocationAccess(getActivity())) {
            googleMap.setMyLocationEnabled(true);
            googleMap.setOnMyLocationButtonClickListener(this::onMapBackPressed);
        }
        moveCamera();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is looked up through parent fragments or the context and may be null.
        backPressListener = FragmentUtils.findParentOrContext(this, BackPressListener.class, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getMapAsync(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        backPressListener = null;
    }
}
