/*
 * Callbacks the presenter uses to push the title and the description info.
 */
package com.prilenia.ui8.services.details.description;

import com.prilenia.presenter.MainView;

public interface DescriptionView extends MainView {
	void showTitle(String title);

	void showInfo(DescriptionInfo item);
}
