package com.prilenia.scenes.activities;

import androidx.fragment.app.Fragment;

import com.prilenia.scenes.fragments.EventsFragment;

/**
 * Lists the events of one device that can trigger a scene.
 */
public class EventsActivity extends SceneFragmentActivity {

    @Override
    protected Fragment createContentFragment() {
        return new EventsFragment();
    }

    public EventsFragment getEventsFragment() {
        return (EventsFragment) getContentFragment();
    }
}
