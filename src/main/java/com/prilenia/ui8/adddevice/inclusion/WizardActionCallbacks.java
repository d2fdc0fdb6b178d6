/*
 * Callback contract through which a wizard step reports text, dialogs, a switch to another step by
 * index, and command actions to its listener.
 */
package com.prilenia.ui8.adddevice.inclusion;

import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.VeraWizardCommandAction;

public interface WizardActionCallbacks {

	void onText(String text);

	void onDialog(String title, String message, int actionNumber, int timeout, String next, boolean hidden);

	void showNextStep(int index);

	void onAction(VeraWizardCommandAction veraWizardCommandAction);
}
