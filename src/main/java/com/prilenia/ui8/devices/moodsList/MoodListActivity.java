/*
 * Hosts the mood list fragment in a single-frame layout. newIntent stores the device name and id
 * as extras, and a first launch builds the fragment from them.
 */
package com.prilenia.ui8.devices.moodsList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.baseviews.BaseActivity;
import com.lordemex.android.R;

public class MoodListActivity extends BaseActivity {

    public static Intent newIntent(Context context,String deviceId, String title) {
        Intent intent = new Intent(context, MoodListActivity.class);
        intent.putExtra("DEVICE_NAME", title);
        intent.putExtra("DEVICE_ID", deviceId);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.single_frame_activity_ui8);
        // On recreation, reuses the fragment the manager restored under the same tag instead of
        // building a new one from the extras.
        if (savedInstanceState != null) {
            Fragment fragment = this.getSupportFragmentManager().findFragmentByTag("MOOD_LIST_FRAGMENT_TAG");
            replaceFragment(fragment, "MOOD_LIST_FRAGMENT_TAG");
        } else {
            // Without extras, the fragment gets an empty title and a null device id.
            String deviceName = "";
            String deviceId = null;
            if (getIntent().getExtras() != null) {
                deviceName = getIntent().getStringExtra("DEVICE_NAME");
                deviceId = getIntent().getStringExtra("DEVICE_ID");
            }
            replaceFragment(MoodListFragment.newInstance(deviceName,deviceId), "MOOD_LIST_FRAGMENT_TAG");
        }
    }

    @Override
    protected PresenterLifecycle createPresenter() {
        // Returns no presenter here, because MoodListFragment builds its own in createViewModel.
        return null;
    }
}
