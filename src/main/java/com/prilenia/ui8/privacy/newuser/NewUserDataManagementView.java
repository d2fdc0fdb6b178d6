/*
 * Screen changes the new-user privacy presenter asks its activity to make.
 */
package com.prilenia.ui8.privacy.newuser;

import com.prilenia.presenter.MainView;

public interface NewUserDataManagementView extends MainView {
    void showAcknowledgeNotice();
    void showConsentGroup();
    void navigateToAccountSetup();
}
