/*
 * Presenter contract for the enrollment screen, adding a device-loading request.
 */
package com.prilenia.ui8.voiceassistants.voienrollment;

import com.prilenia.presenter.PresenterLifecycle;

public interface EnrollmentPresenter extends PresenterLifecycle {
    void loadDevices();
}
