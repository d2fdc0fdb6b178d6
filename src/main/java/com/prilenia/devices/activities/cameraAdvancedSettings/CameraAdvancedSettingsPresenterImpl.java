/*
 * Handles the advanced settings of one camera device identified by deviceId. Right after
 * injection, the constructor subscribes to wizard broadcasts for the generic_camera plugin and
 * starts fetching the camera info. Each broadcast status becomes credentials, an error message or
 * a valid flag on the view. applyCredentials saves the view's current fields through the device
 * repository, testConnection sends them to the wizard manager, and any text edit clears the valid
 * flag. The three injected dependencies are read through getters that throw if injection has not
 * set them.
 */
package com.prilenia.devices.activities.cameraAdvancedSettings;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.devices.activities.cameraAdvancedSettings.credentials.CameraInfo;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.hub.data.repository.device.DeviceRepository;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.management.WizardManager;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.WizardEvent;

import kotlin.UninitializedPropertyAccessException;

/**
 * Suppresses the check for unused subscription results.
 */
@SuppressLint("CheckResult")
public final class CameraAdvancedSettingsPresenterImpl extends BasePresenter<CameraAdvancedSettingsView> implements CameraAdvancedSettingsPresenter,
        TextWatcher {
    /**
     * Set by CameraAdvancedSettingsPresenterInjector and read through getBroadcastApp rather than
     * directly.
     */
    public BroadcastManager broadcastApp;

    public DeviceRepository deviceNmaRepository;

    public WizardManager wizardInteractor;

    private String deviceId;

    public CameraAdvancedSettingsPresenterImpl(CameraAdvancedSettingsView view, String deviceId) {

        super(view);

        this.deviceId = deviceId;

        // Must run before the getters below are called, or they throw
        // UninitializedPropertyAccessException.
        DependencyProvider.instance.getInjector().inject(this);

        // Wizard results for the generic camera plugin arrive as broadcasts.
        addDisposable(getBroadcastApp().observeBroadcast(WizardEvent.class).subscribe(e -> {

            // Events from other plugins are skipped.
            if(!"generic_camera".equals(e.getPlugin())) return;

            // Statuses not listed here are ignored. For example, invalid_ip shows the invalid-IP
            // message, and ok fills all four credential fields from the event.
            switch (e.getStatus()){
                case "ok":
                    view.setCredentials(new CameraInfo(e.getIp(), e.getUsername(), e.getPassword(), e.getRtspUrlPath()));
                    break;
                case "invalid_ip":
                    view.showError(R.string.ui8_ip_not_valid);
                    break;
                case "invalid_rtsp_url":
                    view.showError(R.string.ui8_invalid_rtsp_url);
                    break;
                case "invalid_credentials":
                    view.showError(R.string.ui8_invalid_credentials);
                    break;
                case "device_already_exists":
                    view.showError(R.string.ui8_device_already_exists);
                    break;
                case "create_device_failed":
                    view.showError(R.string.ui8_create_device_failed);
                    break;
                case "valid":
                    view.setValid(true);
                    break;
            }
        }, e -> logError(e)));
        // The fetched result is discarded by ignore; errors are only logged.
        addDisposable(getDeviceNmaRepository().fetchCameraInfo(this.deviceId)
                .subscribe(CameraAdvancedSettingsPresenterImpl::ignore, e -> logError(e)));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit marks the input not valid, so a valid status received earlier stops counting
        // until the wizard sends valid again.
        presenterView.setValid(false);
    }

    @Override
    public void afterTextChanged(Editable editable) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    public final BroadcastManager getBroadcastApp() {
        BroadcastManager broadcastManager = this.broadcastApp;
        // Works like a Kotlin lateinit check: reading the field before injection fails with the
        // field's name instead of returning null.
        if ( broadcastManager == null) {
            throw new UninitializedPropertyAccessException("broadcastApp");
        } else {
            return broadcastManager;
        }
    }

    public final DeviceRepository getDeviceNmaRepository() {
        DeviceRepository deviceNmaRepository = this.deviceNmaRepository;
        if ( deviceNmaRepository == null) {
            throw new UninitializedPropertyAccessException("deviceNmaRepository");
        } else {
            return deviceNmaRepository;
        }
    }

    public final WizardManager getWizardInteractor() {
        WizardManager wizardManager = this.wizardInteractor;
        if ( wizardManager == null) {
            throw new UninitializedPropertyAccessException("wizardInteractor");
        } else {
            return wizardManager;
        }
    }

    /**
     * Errors are only printed as a stack trace; nothing reaches the view.
     */
    private static void logError(Throwable t) {
        t.printStackTrace();
    }

    /**
     * The two ignore overloads let the method reference ignore fit either a no-argument or a
     * one-argument callback.
     */
    private static void ignore() {}

    private static void ignore(Object result) {}

    @Override
    public void applyCredentials() {
        CameraInfo credentials = presenterView.getCredentials();
        // Null fields are sent as empty strings; for example, a null IP with username admin saves
        // an empty IP and admin.
        addDisposable(getDeviceNmaRepository().saveCameraInfo(deviceId,
            credentials.getCameraIp() == null? "" : credentials.getCameraIp(),
            credentials.getCameraUsername() == null? "" : credentials.getCameraUsername(),
            credentials.getCameraPassword() == null? "" : credentials.getCameraPassword(),
            credentials.getCameraRtspUrl() == null? "" : credentials.getCameraRtspUrl()
        ).subscribe(CameraAdvancedSettingsPresenterImpl::ignore, e -> logError(e)));
    }

    @Override
    public void testConnection() {
        CameraInfo credentials = presenterView.getCredentials();

        // Uses the same null-to-empty mapping as applyCredentials; the returned result is
        // discarded and errors are only logged.
        addDisposable(getWizardInteractor()
            .testCameraConnection(
                    credentials.getCameraIp() == null? "" : credentials.getCameraIp(),
                    credentials.getCameraUsername() == null? "" : credentials.getCameraUsername(),
                    credentials.getCameraPassword() == null? "" : credentials.getCameraPassword(),
                    credentials.getCameraRtspUrl() == null? "" : credentials.getCameraRtspUrl()
            ).subscribe(CameraAdvancedSettingsPresenterImpl::ignore, e -> logError(e)));
    }

}
