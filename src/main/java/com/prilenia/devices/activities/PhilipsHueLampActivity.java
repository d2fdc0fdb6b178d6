/*
 * Philips Hue lamp screen on the plugin screen base. onCreate runs the base setup, injects
 * lampRepository, sets the lamp layout and calls initViews again, which points the inherited
 * pluginsFragment at the lamp fragment from that layout.
 */
package com.prilenia.devices.activities;

import android.os.Bundle;

import com.prilenia.devices.fragments.PhilipsHueLampFragment;
import com.prilenia.ui8.di.DependencyProvider;
import com.lordemex.android.R;
import com.lordemex.domain.repositories.base.DeviceRepository;

public class PhilipsHueLampActivity extends PluginsActivity {

    DeviceRepository lampRepository;

    @Override
    protected void initViews() {
        super.initViews();
        // This overwrites the value that super.initViews stored one line earlier.
        pluginsFragment = (PhilipsHueLampFragment) getSupportFragmentManager().findFragmentById(R.id.philipsHueLampFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills lampRepository, which is separate from the base repository field injected by the
        // superclass.
        DependencyProvider.instance.getAppComponent().inject(this);

        setContentView(R.layout.activity_philips_hue_lamp);

        initViews();
    }
}
