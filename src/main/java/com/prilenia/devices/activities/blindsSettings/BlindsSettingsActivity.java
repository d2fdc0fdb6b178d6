/*
 * Toolbar screen that shows one blinds settings page for a device and its static data, chosen by a
 * FragmentCode. createIntent stores the serialized device and the code as extras. onCreate sets
 * the container layout, reads both back and calls showFragment, or finishes when there are no
 * extras at all. showFragment builds the matching fragment and replaces the frame layout's
 * contents with it.
 */
package com.prilenia.devices.activities.blindsSettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilenia.appcompat.ToolbarActivity;
import com.prilenia.devices.activities.blindsSettings.favoritePosition.FavoritePositionFragmentFactory;
import com.prilenia.devices.activities.blindsSettings.limit.LimitFragment;
import com.prilenia.devices.activities.blindsSettings.rollDirection.RollDirectionFragment;
import com.prilenia.presenter.BaseFragment;
import com.lordemex.android.R;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

public class BlindsSettingsActivity extends ToolbarActivity {

    /**
     * Each value maps to one fragment in showFragment; the lower and upper limit codes share
     * LimitFragment and differ only in its boolean argument (true for lower).
     */
    public enum FragmentCode
    {
        SET_FAVORITE_POSITION,
        SET_LOWER_LIMIT,
        SET_UPPER_LIMIT,
        ROLL_DIRECTION
    }

    public static Intent createIntent(Context context, DeviceWithStaticData deviceWithStaticData, FragmentCode fragmentCode) {
        Intent intent = new Intent(context, BlindsSettingsActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable("DEVICE_WITH_STATIC_DATA_KEY", deviceWithStaticData);
        intent.putExtras(extras);
        // An enum passed to putExtra is stored as a Serializable, which is why onCreate reads it
        // back with getSerializable.
        intent.putExtra("FRAGMENT_CODE", fragmentCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_set_favorite_position);
        // Only a missing extras bundle finishes the screen; the two keys themselves are not
        // checked here.
        if (getIntent().getExtras() != null) {
            showFragment(((DeviceWithStaticData) getIntent().getExtras().getSerializable("DEVICE_WITH_STATIC_DATA_KEY")), (FragmentCode) getIntent().getExtras().getSerializable("FRAGMENT_CODE"));
        } else {
            finish();
        }
    }

    public void showFragment(DeviceWithStaticData deviceWithStaticData, FragmentCode fragmentCode) {
        BaseFragment fragment = null;
        // fragmentCode must be non-null, because the switch on an enum dereferences it.
        switch (fragmentCode) {
            case SET_LOWER_LIMIT:
                fragment = LimitFragment.newInstance(deviceWithStaticData, true);
                break;
            case SET_UPPER_LIMIT:
                fragment = LimitFragment.newInstance(deviceWithStaticData, false);
                break;
            case SET_FAVORITE_POSITION:
                fragment = FavoritePositionFragmentFactory.newInstance(deviceWithStaticData);
                break;
            case ROLL_DIRECTION:
                fragment = RollDirectionFragment.newInstance(deviceWithStaticData);
                break;
        }
        // fragment stays null only for a code with no case, and then nothing is shown.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, fragment).commit();
        }
    }

}
