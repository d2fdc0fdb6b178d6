/*
 * Advanced blinds settings screen on the plugin screen base that SwfBlindsActivity starts for a
 * result. onCreate sets its layout and calls initViews again to bind pluginsFragment to the
 * settings fragment.
 */
package com.prilenia.devices.activities;

import android.os.Bundle;

import com.prilenia.devices.fragments.SwfBlindsAdvanceSettingsFragment;
import com.lordemex.android.R;

public class SwfBlindsAdvanceSettingsActivity extends PluginsActivity {
    @Override
    protected void initViews() {
        super.initViews();
        pluginsFragment = (SwfBlindsAdvanceSettingsFragment) getSupportFragmentManager().findFragmentById(R.id.swfBlindsAdvanceSettingsFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swf_blinds_advance_settings);

        initViews();
    }
}
