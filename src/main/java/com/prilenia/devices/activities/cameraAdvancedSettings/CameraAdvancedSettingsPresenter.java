/*
 * Camera settings presenter contract; it is also a TextWatcher, so edits can clear the valid
 * state.
 */
package com.prilenia.devices.activities.cameraAdvancedSettings;

import android.text.TextWatcher;

import com.prilenia.presenter.PresenterLifecycle;

public interface CameraAdvancedSettingsPresenter extends PresenterLifecycle, TextWatcher{

    void applyCredentials();
    void testConnection();
}
