package com.prilenia.scenes.activities;

import androidx.fragment.app.Fragment;

import com.prilenia.scenes.fragments.SceneStepFragment;

/**
 * One step of the scene wizard (extras SceneStep, SceneIsNew, SceneParam); the scene itself lives in SceneEditor.
 */
public class SceneStepActivity extends SceneFragmentActivity {

    @Override
    protected Fragment createContentFragment() {
        return new SceneStepFragment();
    }

    public SceneStepFragment getStepFragment() {
        return (SceneStepFragment) getContentFragment();
    }
}
