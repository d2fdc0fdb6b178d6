/*
 * Hosts PinCodesFragment in a single-frame layout for one device, which arrives as a parcelable
 * intent extra. createIntent builds the launching intent. onCreate reattaches the fragment that
 * the fragment manager restored under its tag, or builds a new one from the device.
 */
package com.prilenia.ui8.devices.pinCodes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.prilenia.dialog.MessageDisplay;
import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.baseviews.BaseActivity;
import com.lordemex.android.R;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

public class PinCodesActivity extends BaseActivity implements MessageDisplay.Callback2 {

    public static Intent createIntent(Context context, DeviceWithStaticData parent) {
        Intent intent = new Intent(context, PinCodesActivity.class);
        intent.putExtra("DEVICE_COMPONENT_EXTRA", (Parcelable) parent);
        return intent;
    }

    @Override
    protected PresenterLifecycle createPresenter() {
        // The activity has no presenter of its own; the list logic lives in the fragment's
        // PinCodesPresenter.
        return null;
    }

    @Override
    public void onAction() {
        // Message callback: the action button closes the screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.single_frame_activity_ui8);
        DeviceWithStaticData parent = null;
        if (getIntent().getExtras() != null) {
            parent = (DeviceWithStaticData) getIntent().getExtras().get("DEVICE_COMPONENT_EXTRA");
        }
        // After recreation the fragment manager already holds the fragment, so it is looked up by
        // tag rather than built anew from the extra.
        if (savedInstanceState != null) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("PIN_CODES_FRAGMENT_TAG");
            replaceFragment(fragment, "PIN_CODES_FRAGMENT_TAG");
        } else {

            PinCodesFragment pinCodesFragment = PinCodesFragment.newInstance(parent);
            replaceFragment(pinCodesFragment, "PIN_CODES_FRAGMENT_TAG");

        }
    }
}
