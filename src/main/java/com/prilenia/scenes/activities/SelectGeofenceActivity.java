package com.prilenia.scenes.activities;

import androidx.fragment.app.Fragment;

import com.prilenia.scenes.fragments.SelectGeofenceFragment;

/**
 * Picks the geofence (enter or exit) that triggers a scene (extra SceneGeoFenceParam).
 */
public class SelectGeofenceActivity extends SceneFragmentActivity {

    @Override
    protected Fragment createContentFragment() {
        return new SelectGeofenceFragment();
    }

    public SelectGeofenceFragment getGeofenceFragment() {
        return (SelectGeofenceFragment) getContentFragment();
    }
}
