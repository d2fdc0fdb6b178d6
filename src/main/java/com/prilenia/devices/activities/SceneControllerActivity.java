/*
 * Scene controller screen on the plugin screen base. After the base onCreate sets up the generic
 * page, it sets the scene controller layout and calls initViews again, binding pluginsFragment to
 * that layout's fragment.
 */
package com.prilenia.devices.activities;

import android.os.Bundle;

import com.prilenia.devices.fragments.SceneControllerFragment;
import com.lordemex.android.R;

public class SceneControllerActivity extends PluginsActivity {

    @Override
    protected void initViews() {
        super.initViews();
        pluginsFragment = (SceneControllerFragment) getSupportFragmentManager().findFragmentById(R.id.sceneControllerFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scene_controller);

        initViews();
    }
}
