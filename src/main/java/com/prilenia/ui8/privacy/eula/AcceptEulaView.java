/*
 * Screen operations the EULA presenter calls, including handing off the opening of the full EULA.
 */
package com.prilenia.ui8.privacy.eula;

import com.prilenia.presenter.MainView;

public interface AcceptEulaView extends MainView {
	void setAccepted(boolean accepted);

	void openEula(int eulaId, int countryCode);
	void setEulaText(CharSequence text);
	void setContactUsVisible(boolean visible);
}
