package com.prilenia.scenes.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Screen of the legacy (UI7) scene wizard that shows one fragment over the whole window. The
 * fragment reads its parameters from this activity's intent.
 */
public abstract class SceneFragmentActivity extends AppCompatActivity {

    private static final String CONTENT_TAG = "SceneContent";

    protected abstract Fragment createContentFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager has already restored the fragment.
        if (getContentFragment() == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, createContentFragment(), CONTENT_TAG)
                    .commitNow();
        }
    }

    public Fragment getContentFragment() {
        return getSupportFragmentManager().findFragmentByTag(CONTENT_TAG);
    }
}
