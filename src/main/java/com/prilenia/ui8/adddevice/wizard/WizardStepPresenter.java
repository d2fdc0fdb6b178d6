/*
 * Presenter contract for the wizard step dialog; handle receives the wizard version to finish
 * with.
 */
package com.prilenia.ui8.adddevice.wizard;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.presenter.PresenterLifecycle;

public interface WizardStepPresenter extends PresenterLifecycle, ValueHandler<Integer> {
}
