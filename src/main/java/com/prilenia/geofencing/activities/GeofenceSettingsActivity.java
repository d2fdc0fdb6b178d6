/*
 * Hosts the geofence settings screen. It answers the option layout's check queries by forwarding
 * them to the settings fragment, and returns false or does nothing until that fragment has been
 * found. Activity and permission results are rebroadcast through LocationPermissionHelper intents,
 * so receivers registered elsewhere can react to them.
 */
package com.prilenia.geofencing.activities;

import android.content.Intent;
import android.os.Bundle;

import com.prilenia.activities.BaseActivity;
import com.prilenia.geofencing.fragments.GeofenceSettingsFragment;
import com.prilenia.menu.fragments.MenuFragment;
import com.prilenia.presetmodes.views.PresetModeCheckOptionLayout;
import com.prilenia.ui8.utils.permissions.LocationPermissionHelper;
import com.lordemex.android.R;

public class GeofenceSettingsActivity extends BaseActivity implements PresetModeCheckOptionLayout.CheckOptionListener {

    /**
     * Set in initViews from the inflated layout; null before that, which is why every forwarding
     * method checks it.
     */
    private GeofenceSettingsFragment settingsFragment;

    @Override
    public boolean isOptionChecked(final int option) {
        return settingsFragment != null && settingsFragment.isOptionChecked(option);
    }

    public GeofenceSettingsFragment getSettingsFragment() {
        return settingsFragment;
    }

    @Override
    public void onOptionChanged(final int optionId, final boolean checked) {
        if (settingsFragment != null) {
            settingsFragment.onOptionChanged(optionId, checked);
        }
    }

    @Override
    public boolean isOptionAvailable(final int optionId) {
        return settingsFragment != null && settingsFragment.isOptionAvailable(optionId);
    }

    @Override
    public MenuFragment getMenuFragment() {
        return (MenuFragment) getSupportFragmentManager().findFragmentById(R.id.menuFragment);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Works only after setContentView, because the fragment is declared in the inflated
        // layout.
        settingsFragment = (GeofenceSettingsFragment) getSupportFragmentManager().findFragmentById(R.id.geofenceSettingsFragment);

        // set toolbar title
        setTitle(R.string.ui7_general_ucase_my_geofences);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is not handled here; it is rebroadcast so permission listeners receive it.
        sendBroadcast(LocationPermissionHelper.buildResultIntent(requestCode, resultCode));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_geofence_settings);

        // Must come after setContentView so that the fragment lookups in initViews succeed.
        initViews();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Rebroadcasts the permission outcome in the same way as onActivityResult.
        sendBroadcast(LocationPermissionHelper.buildPermissionResultIntent(requestCode, permissions, grantResults));
    }

    @Override
    public void onResume() {
        super.onResume();

        setMoreItemChecked();
    }

    @Override
    public int getSelectedMenuIndex() {
        // Fixed index reported to the menu as this screen's selection.
        return 14;
    }
}
