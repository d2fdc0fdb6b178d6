package com.prilenia.scenes.activities;

import androidx.fragment.app.Fragment;

import com.prilenia.scenes.fragments.SelectDeviceForActionFragment;

/**
 * Picks the devices whose actions a scene runs (extra DelayParam: the delay of the action group).
 */
public class SelectDeviceForActionActivity extends SceneFragmentActivity {

    @Override
    protected Fragment createContentFragment() {
        return new SelectDeviceForActionFragment();
    }
}
