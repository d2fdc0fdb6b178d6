package com.prilenia.scenes.activities;

import androidx.fragment.app.Fragment;

import com.prilenia.scenes.fragments.ScenesFragment;

/**
 * Legacy (UI7) scenes list: run, edit and delete scenes.
 */
public class ScenesActivity extends SceneFragmentActivity {

    @Override
    protected Fragment createContentFragment() {
        return new ScenesFragment();
    }

    public ScenesFragment getScenesFragment() {
        return (ScenesFragment) getContentFragment();
    }
}
