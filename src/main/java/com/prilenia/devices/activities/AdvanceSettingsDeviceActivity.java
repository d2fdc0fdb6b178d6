/*
 * Shows the advanced settings fragment for one device on top of the plugin screen base.
 * createIntent stores the device id and name as extras for the launch. onCreate runs the base
 * setup first, then swaps in this screen's own layout and calls initViews again, so
 * pluginsFragment ends up bound to the fragment from this layout.
 */
package com.prilenia.devices.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilenia.devices.fragments.AdvanceSettingsDeviceFragment;
import com.lordemex.android.R;

public class AdvanceSettingsDeviceActivity extends PluginsActivity {

    public static Intent createIntent(Context context, String deviceId, String deviceName){
        Intent intent = new Intent(context, AdvanceSettingsDeviceActivity.class);
        // The keys DeviceIdParam and DeviceNameParam are the same ones SwfBlindsActivity reads
        // from its own intent and forwards.
        intent.putExtra("DeviceIdParam",deviceId);
        intent.putExtra("DeviceNameParam",deviceName);
        return intent;
    }
    @Override
    protected void initViews() {
        super.initViews();
        pluginsFragment = (AdvanceSettingsDeviceFragment) getSupportFragmentManager().findFragmentById(R.id.advancedSettingsDeviceFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_advanced_settings_device);

        // initViews already ran inside super.onCreate against the generic plugins layout, and this
        // second call rebinds pluginsFragment to this layout's fragment.
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        setDevicesItemChecked();
    }
}
