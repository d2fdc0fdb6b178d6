/*
 * Hosts the new-user privacy flow in a single frame. The presenter, given a boolean resource,
 * either skips straight to account setup or shows the acknowledge-notice fragment and then the
 * consent-group fragment. The notice fragment reports the accepted notice id through
 * onContactRequested. The consent fragment reports permission results, which the presenter stores
 * before moving on. Leaving the flow finishes this activity and starts SetupAccountActivity.
 */
package com.prilenia.ui8.privacy.newuser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.ui8.baseviews.BaseActivity;
import com.prilenia.ui8.privacy.consent.AcceptConsentFragment;
import com.prilenia.ui8.privacy.notice.AcknowledgeNoticeFragment;
import com.prilenia.ui8.register.account.SetupAccountActivity;
import com.lordemex.android.R;

public class NewUserDataManagementActivity extends BaseActivity<NewUserDataManagementContract>
        implements NewUserDataManagementView,
        AcknowledgeNoticeFragment.Listener,
        AcceptConsentFragment.ConsentResultListener {

    public static Intent newIntent(Context context) {
        return new Intent(context, NewUserDataManagementActivity.class);
    }

    @Override
    protected NewUserDataManagementContract createPresenter() {
        // Read from a boolean resource; when false, the presenter sends the user to account setup
        // on every resume.
        boolean hasPrivacyImplementation =
                getResources().getBoolean(R.bool.hasPrivacyImplementation);
        return new NewUserDataManagementPresenter(this, hasPrivacyImplementation);
    }

    @Override
    public void onConsentSubmitted(int requestCode, int[] permissions, int[] grantResults) {
        // Forwarded so the presenter can store the consent result and then navigate.
        getPresenter().onPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onCloseRequested() {
        navigateToAccountSetup();
    }

    @Override
    public void onLoadFailed() {
        // When the consent group cannot be loaded, the flow continues to account setup, so no
        // consent value is stored.
        navigateToAccountSetup();
    }

    @Override
    public void showAcknowledgeNotice() {
        FragmentUtils.showFragmentWithBackStack(
                AcknowledgeNoticeFragment.newInstance(null, true),
                "ACKNOWLEDGE_NOTICE_FRAGMENT",
                getSupportFragmentManager(),
                R.id.contentFrame);
    }

    @Override
    public void showConsentGroup() {
        FragmentUtils.showFragmentWithBackStack(
                AcceptConsentFragment.newInstance(
                        null,
                        true,
                        true),
                "ACCEPT_CONSENT_GROUP_FRAGMENT",
                getSupportFragmentManager(),
                R.id.contentFrame);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.ui8_privacy_and_data_management));
        // Only the frame layout is set here; the fragments are added later from presenter calls on
        // resume or restore.
        DataBindingUtil.setContentView(this, R.layout.single_frame_activity_ui8);
    }

    @Override
    public void navigateToAccountSetup() {
        // Finishing before starting removes this screen, so back from account setup does not
        // return to it.
        this.finish();
        startActivity(new Intent(this, SetupAccountActivity.class));
    }

    @Override
    public void onContactRequested(int notice) {
        // Receives the notice id from AcknowledgeNoticeFragment; the presenter records it and
        // switches to the consent group.
        getPresenter().onConsentAccepted(notice);
    }
}
