/*
 * Hosts the geofencing fragment and gives the back button two stages. If the fragment's overlay is
 * showing, back hides it along with the keyboard. Otherwise the activity finishes with an
 * "update_geofence_list" result, so the caller can decide whether to refresh its list. Permission
 * and activity results are rebroadcast through LocationPermissionHelper.
 */
package com.prilenia.geofencing.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;

import com.prilenia.appcompat.ToolbarActivity;
import com.prilenia.geofencing.fragments.GeofencingFragment;
import com.prilenia.ui8.utils.permissions.LocationPermissionHelper;
import com.lordemex.android.R;

public class GeofencingActivity extends ToolbarActivity {

    /**
     * Looked up again each time initViews runs, including after configuration changes.
     */
    private GeofencingFragment fragment;

    @Override
    protected void initViews() {
        super.initViews();

        fragment = (GeofencingFragment) getSupportFragmentManager().findFragmentById(R.id.geofencingFragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        sendBroadcast(LocationPermissionHelper.buildResultIntent(requestCode, resultCode));
    }

    @Override
    public void onBackPressed() {
        // When the fragment reports no overlay layout, back does nothing and the activity stays
        // open.
        if (fragment.getOverlayLayout() != null) {
            if (fragment.getOverlayLayout().getVisibility() == View.VISIBLE) {
                fragment.getOverlayLayout().setVisibility(View.GONE);

                // Hides the keyboard as well, since the closed overlay may have had input focus.
                getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            } else {
                // inform list that the tags did change so the list can reflect this change
                final Intent intent = new Intent();
                // The caller reads this extra to decide on a refresh; its value is whatever the
                // fragment reports at this moment.
                intent.putExtra("update_geofence_list", fragment.isOverlayVisible());

                setResult(RESULT_OK, intent);

                finish();

                // The slide transition applies only on layouts without bottom navigation and must
                // follow finish to take effect.
                if (!getResources().getBoolean(R.bool.hasBottomNavigation)) {
                    overridePendingTransition(R.anim.anim_from_right, R.anim.anim_to_left);
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // onConfigurationChanged runs when the activity handles the change itself, so the fragment
        // reference is looked up again rather than being rebuilt in onCreate.
        initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_geofencing);

        initViews();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The outcome is rebroadcast so permission listeners receive it; the activity does not act
        // on it.
        sendBroadcast(LocationPermissionHelper.buildPermissionResultIntent(requestCode, permissions, grantResults));
    }
}
