/*
 * Callback contract for wizard command events: cancelling, prompts and input requests with a
 * timeout, commands, progress updates, completion and command actions.
 */
package com.prilenia.ui8.adddevice.inclusion;

import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.VeraWizardCommand;

public interface WizardCommandCallbacks {

	void onCancel();

	void onPrompt(String description, int timeout);

	void onCommand(VeraWizardCommand command);

	void onProgress(int progress);

	void onInput(String msg, int timeout);

	void onDone();

	void onCommandAction(VeraWizardCommand veraWizardCommandAction);

}
