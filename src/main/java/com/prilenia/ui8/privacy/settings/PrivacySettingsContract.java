/*
 * Declares what the privacy settings screen and its presenter call on each other: the view shows
 * progress, a consent group, a EULA or a privacy notice, and the presenter receives step
 * selections, activity and permission results, and acceptance. PrivacyDataStep names the EULA,
 * notice, consent and finished stages.
 */
package com.prilenia.ui8.privacy.settings;

import com.prilenia.common.base.BaseContracts;
import com.lordemex.data.service.mios.models.privacy.ConsentGroup;
import com.lordemex.data.service.mios.models.privacy.EulaContent;
import com.lordemex.data.service.mios.models.privacy.PrivacyNotice;

public class PrivacySettingsContract {

    public enum PrivacyDataStep {
        ACCEPT_EULA, ACCEPT_NOTICE, ACCEPT_CONSENT, SETUP_FINISHED
    }

    public interface PrivacySettingsView extends BaseContracts.BaseView {

        void showProgress();

        void showConsent(ConsentGroup consentGroup);

        void showEula(EulaContent eulaContent);

        void showNotice(PrivacyNotice form);
    }

    public interface PrivacySettingsPresenter extends BaseContracts.BasePresenter {
        void onStepSelected(int step);
        void onResult(int requestCode, int resultCode);
        void onPermissionsResult(int requestCode, int[] grantResults,int[] data);
        void onAccept();
    }
}
