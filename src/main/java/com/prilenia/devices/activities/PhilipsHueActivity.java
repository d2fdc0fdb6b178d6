/*
 * Philips Hue screen on the plugin screen base that keeps its own repository field and a typed
 * handle to the Hue fragment. onCreate lets the base inject and lay out first, then injects
 * hueRepository, sets the Hue layout and calls initViews again so philipsHueFragment comes from
 * that layout.
 */
package com.prilenia.devices.activities;

import android.os.Bundle;

import com.prilenia.devices.fragments.PhilipsHueFragment;
import com.prilenia.ui8.di.DependencyProvider;
import com.lordemex.android.R;
import com.lordemex.domain.repositories.base.DeviceRepository;

public class PhilipsHueActivity extends PluginsActivity {

    DeviceRepository hueRepository;
    private PhilipsHueFragment philipsHueFragment;

    public PhilipsHueFragment getPhilipsHueFragment() {
        return philipsHueFragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // super.initViews looks up the same R.id.philipsHueFragment, so once the Hue layout is
        // set, pluginsFragment and philipsHueFragment point at the same fragment.
        philipsHueFragment = (PhilipsHueFragment) getSupportFragmentManager().findFragmentById(R.id.philipsHueFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs again after the base class already injected, filling hueRepository through
        // this class's own injector.
        DependencyProvider.instance.getAppComponent().inject(this);

        setContentView(R.layout.activity_philips_hue);

        initViews();
    }
}
