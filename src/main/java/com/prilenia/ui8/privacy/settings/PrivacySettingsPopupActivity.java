/*
 * Shows the privacy flow as a popup, usually for a caller that already holds a UserPrivacyStatus,
 * so the presenter can skip the download. createFragment asks for mandatory steps only and for
 * both the footer and continue buttons, with no step filter. When the flow ends, onFlowFinished
 * sets RESULT_OK before finishing, so a caller that started it for a result can tell completion
 * apart from a plain close.
 */
package com.prilenia.ui8.privacy.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.ui8.baseviews.BaseActivity;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.privacy.UserPrivacyStatus;

/**
 * Activity made to show a {@link PrivacySettingsFragment} as a popup.
 * Sets the result to {@link Activity#RESULT_OK} once the flow is finished.
 */

public class PrivacySettingsPopupActivity extends BaseActivity implements PrivacySettingsFragment.Listener {
    private static final String USER_PRIVACY_STATUS_INTENT_EXTRA = "USER_PRIVACY_STATUS_INTENT_EXTRA";

    public static Intent createIntent(Context context, UserPrivacyStatus privacyStatus) {
        Intent privacySettingsActivityIntent = new Intent(context, PrivacySettingsPopupActivity.class);
        privacySettingsActivityIntent.putExtra(USER_PRIVACY_STATUS_INTENT_EXTRA, privacyStatus);
        return privacySettingsActivityIntent;
    }

    @Override
    protected PrivacySettingsController createPresenter() {
        return null;
    }

    private PrivacySettingsFragment createFragment() {
        UserPrivacyStatus privacyStatus = null;
        if (getIntent() != null) {
            // If the caller passed no status, this is null and the presenter downloads the status
            // on resume.
            privacyStatus = getIntent().getParcelableExtra(USER_PRIVACY_STATUS_INTENT_EXTRA);
        }
        // With showOnlyMandatory set and a status present, the presenter skips any step whose data
        // in the status is null.
        return PrivacySettingsFragment.newInstance(privacyStatus, true, null, true, true);
    }

    @Override
    public void onFlowFinished() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is fixed here, unlike the standalone activity, which takes its title from the
        // intent.
        setTitle(getString(R.string.ui8_privacy_and_data_management));
        DataBindingUtil.setContentView(this, R.layout.single_frame_activity_ui8);
        if (savedInstanceState == null) {
            FragmentUtils.showFragmentWithBackStack(createFragment(), "PRIVACY_SETTINGS_FRAGMENT", getSupportFragmentManager(), R.id.contentFrame);
        }
    }
}
