/*
 * Drawer screen that hosts the pin code management fragment and passes it the device id taken from
 * the launching intent. It supplies no presenter of its own.
 */
package com.prilenia.ui8.pincodemanagement;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.prilenia.appcompat.DrawerActivity;
import com.prilenia.presenter.PresenterLifecycle;

public class PinCodeManagementActivity extends DrawerActivity {

    private static final String DEVICE_ID = "DEVICE_ID_EXTRA";

    /**
     * Builds the launch intent, storing the id under the same key that the fragment's arguments
     * use.
     */
    public static Intent createIntent(Context context, String deviceId) {
        Intent intent = new Intent(context, PinCodeManagementActivity.class);
        intent.putExtra(DEVICE_ID, deviceId);
        return intent;
    }

    @Override
    protected PresenterLifecycle createPresenter() {
        return null;
    }

    @Override
    protected Fragment createContentFragment() {
        return PinCodeManagementFragment.newInstance(getPinDeviceId());
    }

    public String getPinDeviceId(){
        // Returns "-1" only when the intent carries no extras at all. If extras exist but lack
        // this key, getStringExtra yields null.
        return getIntent().getExtras() != null ? getIntent().getStringExtra(DEVICE_ID) : "-1";
    }

    @Override
    public int getSelectedMenuIndex() {
        return 26;
    }
}
