/*
 * Actions the EULA presenter receives from its view: checkbox changes and continue.
 */
package com.prilenia.ui8.privacy.eula;

import com.prilenia.presenter.PresenterLifecycle;

public interface AcceptEulaContract extends PresenterLifecycle {
	void onAcceptedChanged(boolean checked);
	void onContinue();
}
