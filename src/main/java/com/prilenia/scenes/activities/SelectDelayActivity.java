package com.prilenia.scenes.activities;

import androidx.fragment.app.Fragment;

import com.prilenia.scenes.fragments.SelectDelayFragment;

/**
 * Picks the delay of a scene action group (extra DelayParam).
 */
public class SelectDelayActivity extends SceneFragmentActivity {

    @Override
    protected Fragment createContentFragment() {
        return new SelectDelayFragment();
    }
}
