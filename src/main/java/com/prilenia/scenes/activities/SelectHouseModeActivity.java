package com.prilenia.scenes.activities;

import androidx.fragment.app.Fragment;

import com.prilenia.scenes.fragments.SelectHouseModeFragment;

/**
 * Picks the house modes a scene runs in.
 */
public class SelectHouseModeActivity extends SceneFragmentActivity {

    @Override
    protected Fragment createContentFragment() {
        return new SelectHouseModeFragment();
    }
}
