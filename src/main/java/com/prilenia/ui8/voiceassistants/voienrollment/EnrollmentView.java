/*
 * View contract for the enrollment screen. The presenter calls showDeviceList after loading.
 */
package com.prilenia.ui8.voiceassistants.voienrollment;

import com.prilenia.presenter.MainView;

public interface EnrollmentView extends MainView {
    void showDeviceList();
}
