/*
 * Walks the geofencing screens against a legacy controller. The map fragment's long-press handler
 * is called directly at a point, the confirmation dialog's yes button opens the overlay form, and
 * saving the form must put a home geotag for the current user into the hub's geofence data.
 * GeofenceSettingsActivity is then built on its own, and its first option is clicked once it is
 * enabled, so the hub variable homeStateAnyUserAtHome becomes 1.
 */
package com.prilenia.geofencing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.gms.maps.model.LatLng;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.domain.controller.CurrentUserDataLoader;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.geofencing.activities.GeofenceSettingsActivity;
import com.prilenia.geofencing.activities.GeofencingActivity;
import com.prilenia.geofencing.fragments.GeofencingFragment;
import com.prilenia.ui8.utils.permissions.LocationPermissionHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/**
 * The geofence map (GeofencingActivity) on an old-firmware hub the stand-in plays: a long press on
 * the map, confirmed, opens the area form; saved, the user's home area is in the hub's user_data;
 * in the geofencing settings the hub is then set to disarm when any user is at home.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofencingScreenTest {
    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void aHomeAreaAndAutoDisarmAreSavedOnTheHub() throws Exception {
        stand = SelectedHub.account("gina", "Secret-10");
        stand.hub = stand.server.addLegacyController("gina");
        SelectedHub.select(stand, "gina", "Secret-10");
        Application app = RuntimeEnvironment.getApplication();
        // Location permissions including background access, an enabled GPS provider and the app's
        // geofencing flag are all set before any screen is built.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LocationPermissionHelper.setGeofencingEnabled(true);
        assertTrue("user data of the old-firmware hub", Until.idle(() -> CurrentUserDataLoader.getCurrentUserData() != null));

        GeofencingActivity screen = Robolectric.buildActivity(GeofencingActivity.class).setup().get();
        GeofencingFragment map = (GeofencingFragment) screen.getSupportFragmentManager().findFragmentById(R.id.geofencingFragment);
        // Idling runs the fragment's pending startup work before the long press is simulated.
        StandInHub.idle();
        map.onMapLongClick(new LatLng(40.5, -74.25));
        // The latest dialog is the confirmation raised by the long press, and its yes button opens
        // the overlay form checked below.
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        View form = map.getOverlayLayout();
        assertTrue(form.getVisibility() == View.VISIBLE);
        ((EditText) form.findViewById(R.id.nameEditText)).setText("Home");
        ((EditText) form.findViewById(R.id.addressEditText)).setText("1 Main Street");
        form.findViewById(R.id.saveButton).performClick();

        long user = Injection.provideCurrentUserPK();
        // The pattern needs iduser, ishome and name in that order in the JSON, so the same data
        // with its keys in another order would fail this wait.
        assertTrue(stand.server.legacyGeofences(stand.hub), Until.idle(() -> stand.server.legacyGeofences(stand.hub)
                .matches(".*\"iduser\":" + user + ".*\"ishome\":1.*\"name\":\"Home\".*")));

        // the settings: the hub disarms when any user is at home
        GeofenceSettingsActivity settings = Robolectric.buildActivity(GeofenceSettingsActivity.class).setup().get();
        // The option is reached by position: the first child of the modes view, then that child's
        // first row, whose checkOptionTextView is clicked.
        ViewGroup options = (ViewGroup) ((ViewGroup) settings.findViewById(R.id.geoSettingModesView)).getChildAt(0);
        View autoDisarm = options.getChildAt(0).findViewById(R.id.checkOptionTextView);
        // The option is clicked only after it reports enabled.
        assertTrue("auto disarm option enabled", Until.idle(autoDisarm::isEnabled));
        autoDisarm.performClick();
        assertTrue(Until.idle(() -> "1".equals(stand.server.legacyVariable(stand.hub, "homeStateAnyUserAtHome"))));
    }
}
