/*
 * What the camera settings presenter needs from its screen: showing an error by string resource
 * id, toggling the valid flag, and reading or filling the credentials.
 */
package com.prilenia.devices.activities.cameraAdvancedSettings;

import com.prilenia.presenter.MainView;
import com.prilenia.devices.activities.cameraAdvancedSettings.credentials.CameraInfo;

public interface CameraAdvancedSettingsView extends MainView {

    void showError(int msgId);
    void setValid(boolean isValid);

    CameraInfo getCredentials();
    void setCredentials(CameraInfo cameraInfo);
}
