package com.prilenia.ui8.adddevice.wizard.manual.camera.test;

/**
 * Enumeration of the different data fields in the Camera Setup Wizard.
 */
public enum CameraSetupField {
    /**
     * Presenter validation reports only CAMERA_IP and CAMERA_NAME.
     */
    CAMERA_IP, USERNAME, PASSWORD, CAMERA_NAME
}
