package com.prilenia.scenes.activities;

import androidx.fragment.app.Fragment;

import com.prilenia.scenes.fragments.SceneActionsFragment;

/**
 * Sets what the chosen devices of a scene action do (extras SelectedDevices: the device ids joined
 * with commas; DelayParam: the delay of the action group). Device rows shown here hide their edit
 * buttons, as in the scene editor.
 */
public class ActionsActivity extends SceneFragmentActivity {

    @Override
    protected Fragment createContentFragment() {
        return new SceneActionsFragment();
    }
}
