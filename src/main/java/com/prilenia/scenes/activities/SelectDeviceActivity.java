package com.prilenia.scenes.activities;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.prilenia.scenes.fragments.SelectDeviceFragment;

/**
 * Picks the device whose event triggers a scene. Tapping a device opens EventsActivity; once an
 * event is chosen there, EventsFragment closes this picker through {@link #instance}.
 */
public class SelectDeviceActivity extends SceneFragmentActivity {

    /** The open device picker, or null; EventsFragment and the wizard steps clear it. */
    public static SelectDeviceActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected Fragment createContentFragment() {
        return new SelectDeviceFragment();
    }

    public void finishWithResult() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
