/*
 * Storage screen actions: a format request that asks for confirmation, and the format itself.
 */
package com.prilenia.devices.activities.storageCameraSettings;

import com.prilenia.presenter.PresenterLifecycle;

public interface StorageCameraPresenter extends PresenterLifecycle {

	void onFormatClicked();

	void formatSdCard();
}
