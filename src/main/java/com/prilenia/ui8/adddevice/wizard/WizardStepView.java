/*
 * View contract for the step dialog: show the loaded steps, or finish the wizard by passing the
 * parameters and a version onward.
 */
package com.prilenia.ui8.adddevice.wizard;

import com.prilenia.presenter.MainView;
import com.prilenia.ui8.adddevice.WizardParameters;

public interface WizardStepView extends MainView {
	void showSteps(WizardStepPair pair);

	void finishWizard(WizardParameters wizardParameters, int step);
}
