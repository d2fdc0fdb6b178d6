/*
 * RGB bulb screen on the plugin screen base. After the base onCreate, it sets the bulb layout and
 * reruns initViews so pluginsFragment refers to the bulb fragment in that layout.
 */
package com.prilenia.devices.activities;

import android.os.Bundle;

import com.prilenia.devices.fragments.RgbBulbFragment;
import com.lordemex.android.R;

public class RgbBulbActivity extends PluginsActivity {

    @Override
    protected void initViews() {
        super.initViews();
        pluginsFragment = (RgbBulbFragment) getSupportFragmentManager().findFragmentById(R.id.rgbBulFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rgb_bulb);

        initViews();
    }
}
