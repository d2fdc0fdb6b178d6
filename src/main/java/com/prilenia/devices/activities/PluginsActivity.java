/*
 * Base screen for device plugin pages. onCreate injects the repository field, sets the generic
 * plugins layout and calls initViews, and onResume marks the devices item as checked. Subclasses
 * override initViews to bind pluginsFragment; because that override runs here and again after each
 * subclass sets its own layout, the last call decides which fragment is bound.
 */
package com.prilenia.devices.activities;

import android.os.Bundle;

import com.prilenia.activities.BaseActivity;
import com.prilenia.devices.plugins.PluginsFragment;
import com.prilenia.ui8.di.DependencyProvider;
import com.lordemex.android.R;
import com.lordemex.domain.repositories.base.DeviceRepository;

public class PluginsActivity extends BaseActivity {

    DeviceRepository repository;
    protected PluginsFragment pluginsFragment;


    public PluginsFragment getPluginsFragment() {
        return pluginsFragment;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Uses the Hue layout's fragment id and casts the result to the common PluginsFragment
        // type that every subclass assigns.
        pluginsFragment = (PluginsFragment) getSupportFragmentManager().findFragmentById(R.id.philipsHueFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DependencyProvider.instance.getAppComponent().inject(this);

        setContentView(R.layout.activity_plugins);

        // Virtual dispatch means a subclass's initViews runs here, before that subclass has set
        // its own layout.
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        setDevicesItemChecked();
    }

}
