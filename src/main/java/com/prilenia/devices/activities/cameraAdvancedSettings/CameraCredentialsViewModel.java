/*
 * Bindable camera credential fields: the four string fields start null and the valid flag starts
 * FALSE.
 */
package com.prilenia.devices.activities.cameraAdvancedSettings;

import androidx.databinding.ObservableField;

public final class CameraCredentialsViewModel {

    private final ObservableField<String> ip = new ObservableField<>();

    private final ObservableField<String> username = new ObservableField<>();

    private final ObservableField<String> password = new ObservableField<>();

    private final ObservableField<String> rtspUrlPath = new ObservableField<>();

    private final ObservableField<Boolean> valid = new ObservableField<>(Boolean.FALSE);

    /**
     * Each getter returns the same field instance every time, so bindings and code observe and
     * write shared state.
     */
    public final ObservableField<String> getIp() {
        return this.ip;
    }

    public final ObservableField<String> getPassword() {
        return this.password;
    }

    public final ObservableField<String> getRtspUrlPath() {
        return this.rtspUrlPath;
    }

    public final ObservableField<String> getUsername() {
        return this.username;
    }

    /**
     * Returns the observable itself, not its Boolean value; read the value with get().
     */
    public final ObservableField<Boolean> isValid() {
        return this.valid;
    }

}
