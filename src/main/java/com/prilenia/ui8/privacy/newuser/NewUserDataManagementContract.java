/*
 * Inputs the new-user privacy presenter takes: consent permission results and an accepted notice
 * id.
 */
package com.prilenia.ui8.privacy.newuser;

import com.prilenia.presenter.PresenterLifecycle;

public interface NewUserDataManagementContract extends PresenterLifecycle {
    void onPermissionsResult(int requestCode, int[] permissions, int[] grantResults);

    void onConsentAccepted(int notice);
}
