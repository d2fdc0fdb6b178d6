/*
 * Launches the privacy flow as a standalone screen. createIntent packs a title and an optional
 * list of allowed steps into the intent. onCreate reads them back to set the title and to add a
 * PrivacySettingsFragment to the content frame. The fragment reports completion through its
 * Listener interface, and onFlowFinished then closes the activity.
 */
package com.prilenia.ui8.privacy.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.prilenia.core.viewmodel.CollectionUtils;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.ui8.baseviews.BaseActivity;
import com.lordemex.android.R;

/**
 * Activity that hosts a {@link PrivacySettingsFragment} and finishes once its flow is done.
 *
 * This Activity is used when the Privacy Settings screen is launched by other flows, to
 * initiate a privacy data gathering sequence.
 */
public class PrivacySettingsActivity extends BaseActivity implements PrivacySettingsFragment.Listener {
    private static final String PRIVACY_DATA_ALLOWED_STEPS_INTENT_EXTRA = "PRIVACY_DATA_ALLOWED_STEPS_INTENT_EXTRA";
    private static final String SCREEN_TITLE_INTENT_EXTRA = "SCREEN_TITLE_INTENT_EXTRA";

    public static Intent createIntent(Context context, String screenTitle, PrivacyStep[] allowedSteps) {
        Intent privacySettingsActivityIntent = new Intent(context, PrivacySettingsActivity.class);
        // A null array leaves the extra absent, and createFragment then passes a null array on,
        // which the presenter treats as every step being allowed.
        if (allowedSteps != null) {
            // createFragment reads this back with getStringArrayExtra and PrivacyStep.valueOf, so
            // the value stored here must be a string array of the constants' names.
            privacySettingsActivityIntent.putExtra(PRIVACY_DATA_ALLOWED_STEPS_INTENT_EXTRA, CollectionUtils.namesOf(allowedSteps));
        }
        privacySettingsActivityIntent.putExtra(SCREEN_TITLE_INTENT_EXTRA, screenTitle);
        return privacySettingsActivityIntent;
    }

    @Override
    protected PrivacySettingsController createPresenter() {
        // The activity keeps no presenter of its own; the fragment builds the flow's controller in
        // createViewModel.
        return null;
    }

    private PrivacySettingsFragment createFragment() {
        PrivacyStep[] allowedPrivacyDataSteps = null;
        if (getIntent() != null) {
            String[] allowedSteps = getIntent().getStringArrayExtra(PRIVACY_DATA_ALLOWED_STEPS_INTENT_EXTRA);
            if (allowedSteps != null) {
                allowedPrivacyDataSteps = new PrivacyStep[allowedSteps.length];
                for (int i = 0; i < allowedSteps.length; i++) {
                    String allowedStep = allowedSteps[i];
                    // valueOf throws IllegalArgumentException for any string that is not the exact
                    // name of a PrivacyStep constant.
                    allowedPrivacyDataSteps[i] = PrivacyStep.valueOf(allowedStep);
                }
            }
        }
        // No status is passed, so the presenter downloads it on resume. The mandatory-only filter
        // and both button flags are off.
        return PrivacySettingsFragment.newInstance(null, false, allowedPrivacyDataSteps, false, false);
    }

    @Override
    public void onFlowFinished() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null && getIntent().hasExtra(SCREEN_TITLE_INTENT_EXTRA)) {
            setTitle(getIntent().getStringExtra(SCREEN_TITLE_INTENT_EXTRA));
        }
        DataBindingUtil.setContentView(this, R.layout.single_frame_activity_ui8);
        // On recreation the fragment manager restores the existing fragment, so adding one here
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentUtils.showFragmentWithBackStack(createFragment(), "PRIVACY_SETTINGS_FRAGMENT", getSupportFragmentManager(), R.id.contentFrame);
        }
    }
}
