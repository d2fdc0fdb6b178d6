/*
 * Lets a component receive the WizardParameters for the device being added.
 */
package com.prilenia.ui8.adddevice.wizard;

import com.prilenia.ui8.adddevice.WizardParameters;

public interface WizardParamsReceiver {
	void setParameters(WizardParameters wizardParameters);
}
