/*
 * View contract the camera form presenter drives. It supplies the entered CameraInfo, toggles
 * Save, hides progress and shows errors by string resource id.
 */
package com.prilenia.ui8.adddevice.camera.form;

import androidx.annotation.StringRes;

import com.prilenia.devices.activities.cameraAdvancedSettings.credentials.CameraInfo;
import com.prilenia.ui8.adddevice.inclusion.step.StepView;

public interface CameraFormView extends StepView {
    void setSaveEnabled(boolean visible);

    CameraInfo getCameraForm();

    void hideProgress();

    void showError(@StringRes int errorMessage);
}
