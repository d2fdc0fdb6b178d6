/*
 * Bindable state for a camera connection form: four text fields (IP, username, password, RTSP URL)
 * plus flags for enabled controls, edits and running work, all starting empty or false. The
 * setters accept only non-null, non-empty text and then raise the matching changed flag. Those
 * flags therefore record that a value was supplied, even though the text already starts as "". The
 * other methods only turn flags on; nothing in the class turns any flag back off.
 */
package com.prilenia.devices.activities.camerasExtraSettings;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public final class CameraExtraSettingsViewModel {

    /**
     * Text fields start as "" rather than null, so a bound view reads an empty string until a
     * value is set.
     */
    private final ObservableField<String> ipAddress = new ObservableField<String>("");

    private final ObservableField<String> username = new ObservableField<String>("");

    private final ObservableField<String> password = new ObservableField<String>("");

    private final ObservableField<String> rtspUrl = new ObservableField<String>("");

    private final ObservableBoolean saveEnabled = new ObservableBoolean(false);

    private final ObservableBoolean usernameEnabled = new ObservableBoolean(false);

    private final ObservableBoolean testEnabled = new ObservableBoolean(false);

    private final ObservableBoolean passwordEnabled = new ObservableBoolean(false);

    private final ObservableBoolean discoverEnabled = new ObservableBoolean(false);

    private final ObservableBoolean rtspEnabled = new ObservableBoolean(false);

    private final ObservableBoolean ipEnabled = new ObservableBoolean(false);

    /**
     * Each changed flag is set by its setter on the first accepted value and stays true
     * afterwards.
     */
    private final ObservableBoolean ipChanged = new ObservableBoolean(false);

    private final ObservableBoolean usernameChanged = new ObservableBoolean(false);

    private final ObservableBoolean passwordChanged = new ObservableBoolean(false);

    private final ObservableBoolean rtspChanged = new ObservableBoolean(false);

    private final ObservableBoolean passwordVisible = new ObservableBoolean(false);

    private final ObservableBoolean testRunning = new ObservableBoolean(false);

    private final ObservableBoolean discoverRunning = new ObservableBoolean(false);

    private final ObservableBoolean loading = new ObservableBoolean(false);

    public CameraExtraSettingsViewModel() {
    }

    public final ObservableBoolean getDiscoverEnabled() {
        return discoverEnabled;
    }

    public final ObservableBoolean getDiscoverRunning() {
        return discoverRunning;
    }

    public final ObservableField<String> getIpAddress() {
        return ipAddress;
    }

    public final ObservableBoolean getIpChanged() {
        return ipChanged;
    }

    public final ObservableBoolean getIpEnabled() {
        return ipEnabled;
    }

    public final ObservableBoolean getLoading() {
        return loading;
    }

    public final ObservableBoolean getTestRunning() {
        return testRunning;
    }

    public final ObservableField<String> getPassword() {
        return password;
    }

    public final ObservableBoolean getPasswordChanged() {
        return passwordChanged;
    }

    public final ObservableBoolean getPasswordEnabled() {
        return passwordEnabled;
    }

    public final ObservableBoolean getPasswordVisible() {
        return passwordVisible;
    }

    public final ObservableBoolean getRtspChanged() {
        return rtspChanged;
    }

    public final ObservableBoolean getRtspEnabled() {
        return rtspEnabled;
    }

    public final ObservableField<String> getRtspUrl() {
        return rtspUrl;
    }

    public final ObservableBoolean getTestEnabled() {
        return testEnabled;
    }

    public final ObservableField<String> getUsername() {
        return username;
    }

    public final ObservableBoolean getSaveEnabled() {
        return saveEnabled;
    }

    public final ObservableBoolean getUsernameEnabled() {
        return usernameEnabled;
    }

    public final ObservableBoolean getUsernameChanged() {
        return usernameChanged;
    }

    /**
     * Null or empty input is ignored: the stored address and ipChanged stay as they were, so the
     * address cannot be cleared through this method.
     */
    public final void setIpAddress(String address) {
        if (address == null ? false : address.length() > 0) {
            ipAddress.set(address);
            ipChanged.set(true);
        }
    }

    public final void setPassword(String value) {
        if (value == null ? false : value.length() > 0) {
            password.set(value);
            passwordChanged.set(true);
        }
    }

    public final void setRtspUrl(String value) {
        if (value == null ? false : value.length() > 0) {
            rtspUrl.set(value);
            rtspChanged.set(true);
        }
    }

    public final void setUsername(String value) {
        if (value == null ? false : value.length() > 0) {
            this.username.set(value);
            usernameChanged.set(true);
        }
    }

    /**
     * For a non-null address, save and discover are enabled only when it is non-empty (through
     * startDiscovery), but the IP field is enabled even for an empty string; null changes nothing.
     */
    public final void onAddressDiscovered(String address) {
        if (address != null) {
            address.length();
            startDiscovery(address);
            getIpEnabled().set(true);
        }
    }

    /**
     * Only enables the save and discover controls, and only for non-empty text; it starts no work
     * and does not touch discoverRunning.
     */
    public final void startDiscovery(String address) {
        boolean hasAddress;
        if (address == null) {
            hasAddress = false;
        } else {
            hasAddress = address.length() > 0 ? true : false;
        }
        if (hasAddress) {
            saveEnabled.set(true);
            discoverEnabled.set(true);
        }
    }

    /**
     * Shows the status LED section once its state is known.
     */
    public final void onStatusLedLoaded() {
        // Only the test control's enabled flag changes here.
        testEnabled.set(true);
    }

    public final void startTest() {
        // Enables save and password input; testRunning is left untouched.
        saveEnabled.set(true);
        passwordEnabled.set(true);
    }
}
