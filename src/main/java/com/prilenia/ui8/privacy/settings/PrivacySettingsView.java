/*
 * Callbacks the presenter uses to drive the screen: one show method per step, each given that
 * step's data, plus finishFlow.
 */
package com.prilenia.ui8.privacy.settings;

import com.prilenia.presenter.MainView;
import com.lordemex.data.service.mios.models.privacy.ConsentGroup;
import com.lordemex.data.service.mios.models.privacy.EulaContent;
import com.lordemex.data.service.mios.models.privacy.PrivacyNotice;

public interface PrivacySettingsView extends MainView {
    void showEula(EulaContent eulaContent);
    void showNotice(PrivacyNotice privacyNotice);
    void showConsentGroup(ConsentGroup consentGroup);
    void finishFlow();
}
