package com.prilenia.scenes.activities;

import androidx.fragment.app.Fragment;

import com.prilenia.scenes.fragments.SelectUsersFragment;

/**
 * Picks the users a scene's geofence trigger applies to.
 */
public class SelectUsersActivity extends SceneFragmentActivity {

    @Override
    protected Fragment createContentFragment() {
        return new SelectUsersFragment();
    }
}
