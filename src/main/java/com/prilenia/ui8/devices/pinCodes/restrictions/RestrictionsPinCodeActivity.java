/*
 * Hosts the pin code restrictions screen in a single frame and passes the pin code and device
 * number from its intent to the restrictions fragment.
 */
package com.prilenia.ui8.devices.pinCodes.restrictions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.baseviews.BaseActivity;
import com.lordemex.android.R;
import com.lordemex.data.models.devices.pincodes.PinCode;

public class RestrictionsPinCodeActivity extends BaseActivity {
    private static final String PIN_CODE_EXTRA = "PIN_CODE_EXTRA";
    private static final String DEVICE_NUM_EXTRA = "DEVICE_NUM_EXTRA";
    private static final String PIN_CODES_FRAGMENT_TAG = "PIN_CODES_FRAGMENT_TAG";

    public static Intent newIntent(Context context, PinCode pinCode, String deviceNumber) {
        Intent intent = new Intent(context, RestrictionsPinCodeActivity.class);
        intent.putExtra(PIN_CODE_EXTRA, pinCode);
        intent.putExtra(DEVICE_NUM_EXTRA, deviceNumber);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.single_frame_activity_ui8);

        PinCode pinCode = null;
        // The device number defaults to "0" when the intent carries no extras; if extras are
        // present but this key is missing, getStringExtra returns null instead.
        String deviceNumber = "0";
        if (getIntent().getExtras() != null) {
            pinCode = (PinCode) getIntent().getExtras().get(PIN_CODE_EXTRA);
            deviceNumber = getIntent().getStringExtra(DEVICE_NUM_EXTRA);
        }

        // After recreation, the fragment manager has already restored the tagged fragment, so it
        // is looked up and reused instead of built again. On a first start, nothing is shown
        // without a pin code.
        if (savedInstanceState != null) {
            Fragment found = getSupportFragmentManager().findFragmentByTag(PIN_CODES_FRAGMENT_TAG);
            replaceFragment(found, PIN_CODES_FRAGMENT_TAG);
        } else if (pinCode != null) {
            replaceFragment(RestrictionsFragment.newInstance(pinCode, deviceNumber), PIN_CODES_FRAGMENT_TAG);
        }
    }

    @Override
    protected PresenterLifecycle createPresenter() {
        return null;
    }
}
