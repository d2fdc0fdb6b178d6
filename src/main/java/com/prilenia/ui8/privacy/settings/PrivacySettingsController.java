/*
 * User actions the privacy screen forwards to its presenter: retrying the load, going back, and
 * accepting each step.
 */
package com.prilenia.ui8.privacy.settings;

import com.prilenia.presenter.PresenterLifecycle;

public interface PrivacySettingsController extends PresenterLifecycle {
    void retryLoad();
    void goBack();
    void acceptEula(int eulaId, int ageOfConsent);
    void acceptNotice(int noticeId);
    void onPermissionsResult(int permissionGroupId, int[] accepted, int[] rejected);
}
