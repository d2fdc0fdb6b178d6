/*
 * Adds to the presenter lifecycle and the wizard action and command callbacks a completion query,
 * back-press handling, and notifications for step retry, change and skip.
 */
package com.prilenia.ui8.adddevice.wizard.parent;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.adddevice.inclusion.WizardActionCallbacks;
import com.prilenia.ui8.adddevice.inclusion.WizardCommandCallbacks;

public interface WizardParentView extends PresenterLifecycle, WizardActionCallbacks, WizardCommandCallbacks {
    boolean isDone();
    void onStepRetry();
    boolean handleBackPress();
    void onStepChanged();
    void onStepSkip();
}
