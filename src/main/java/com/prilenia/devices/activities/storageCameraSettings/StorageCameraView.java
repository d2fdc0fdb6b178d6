/*
 * View calls the storage presenter makes to lay out each SD card state and to ask for format
 * confirmation.
 */
package com.prilenia.devices.activities.storageCameraSettings;

import com.prilenia.presenter.MainView;
import com.prilenia.fragments.ChoiceCallback;

public interface StorageCameraView extends MainView, ChoiceCallback {

	void setFormatButtonVisible(boolean visible);

	void setFormatSectionVisible(boolean visible);

	/**
	 * capacity is null for every state but ok, where it may be empty.
	 */
	void setStatus(int status, String capacity);

	void setFormatButtonText(int textId);

	void setMessageVisible(boolean visible);

	void setProgressVisible(boolean visible);

	void setMessage(int message);

	void showFormatConfirmation();
}
