/*
 * Bindable state of the camera form step: four observable text fields for IP address, username,
 * password and RTSP URL, plus an observable flag for progress visibility. Each field is created
 * once and handed out by its getter, so the bindings and any code using the getter share one
 * instance.
 */
package com.prilenia.ui8.adddevice.camera.form;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.prilenia.ui8.adddevice.inclusion.step.StepItemHolder;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;

public final class CameraFormState extends StepItemHolder {
    @NonNull
    private final ObservableField<String> ipAddress = new ObservableField<>();
    @NonNull
    private final ObservableField<String> username = new ObservableField<>();
    @NonNull
    private final ObservableField<String> password = new ObservableField<>();
    @NonNull
    private final ObservableField<String> rtspUrl = new ObservableField<>();
    /**
     * Starts as false, so progress is hidden until set. The text fields start with null values.
     */
    @NonNull
    private final ObservableField<Boolean> progressVisible = new ObservableField<>(false);

    public CameraFormState(@NonNull BaseStepItem baseStepItem) {
        super(baseStepItem);
    }

    @NonNull
    public ObservableField<String> getIpAddress() {
        return ipAddress;
    }

    @NonNull
    public ObservableField<String> getPassword() {
        return password;
    }

    @NonNull
    public ObservableField<String> getRtspUrl() {
        return rtspUrl;
    }

    @NonNull
    public ObservableField<String> getUsername() {
        return username;
    }

    @NonNull
    public ObservableField<Boolean> getProgressVisible() {
        return progressVisible;
    }
}
