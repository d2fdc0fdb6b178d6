/*
 * Presenter for the camera entry step of the add-device wizard. It reads IP, username, password
 * and RTSP URL from the view's CameraInfo, passes them to WizardManager operations and keeps each
 * subscription through addDisposable. Outcomes come back as WizardEvent broadcasts for the
 * generic_camera plugin, not through those subscriptions, and are turned into error messages or
 * into enabling Save. Unless set beforehand, both manager fields are null until the first
 * onViewResumed injects them, so the actions depend on that order.
 */
package com.prilenia.ui8.adddevice.camera.form;

import android.annotation.SuppressLint;
import android.text.Editable;

import androidx.annotation.NonNull;

import com.prilenia.devices.activities.cameraAdvancedSettings.credentials.CameraInfo;
import com.prilenia.ui8.adddevice.inclusion.WizardCallbackHub;
import com.prilenia.ui8.adddevice.inclusion.step.BaseStepPresenter;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.management.WizardManager;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.WizardEvent;

import kotlin.Unit;

public final class CameraFormPresenter extends BaseStepPresenter<CameraFormView> implements CameraFormActions {

    /**
     * Filled by the injector in onViewResumed or through CameraFormPresenterInjector.
     */
    public WizardManager wizardInteractor;

    public BroadcastManager broadcastApp;

    public CameraFormPresenter(@NonNull CameraFormView view, @NonNull WizardCallbackHub wizardCommandsProvider, BaseStepItem stepItem) {
        super(view, wizardCommandsProvider, stepItem);
    }

    public final BroadcastManager getBroadcastApp() {
        return broadcastApp;
    }

    public final WizardManager getWizardInteractor() {
        return wizardInteractor;
    }

    @Override
    public void submitCamera() {
        CameraInfo cameraInfo = presenterView.getCameraForm();
        CharSequence ipToCheck = cameraInfo.getCameraIp();

        // A missing or empty IP stops here with an error. Username and password may be empty.
        if (ipToCheck == null || ipToCheck.length() == 0) {
            presenterView.showError(R.string.ui8_ip_empty);
        } else {
            WizardManager interactor = getWizardInteractor();
            String cameraIp = cameraInfo.getCameraIp();
            String cameraUsername = cameraInfo.getCameraUsername();
            String cameraPassword = cameraInfo.getCameraPassword();
            // Null username or password is sent as an empty string. The success callback does
            // nothing and errors are only printed; the result arrives as a WizardEvent handled in
            // onViewResumed.
            addDisposable(interactor.startCameraRtspUrlDetection(
                    cameraIp != null ? cameraIp : "",
                    cameraUsername != null ? cameraUsername : "",
                    cameraPassword != null ? cameraPassword : "").subscribe(result -> { }, Throwable::printStackTrace));
            // Runs right after subscribing, without waiting for detection to finish.
            presenterView.hideProgress();
        }
    }

    @Override
    public void testConnection() {
        CameraInfo cameraInfo = presenterView.getCameraForm();
        WizardManager interactor = getWizardInteractor();
        String cameraIp = cameraInfo.getCameraIp();
        String cameraUsername = cameraInfo.getCameraUsername();
        String cameraPassword = cameraInfo.getCameraPassword();
        String cameraRtspUrl = cameraInfo.getCameraRtspUrl();
        // Sends all four fields to createCameraDevice, with nulls turned into empty strings.
        // Unlike submitCamera, there is no IP check here.
        addDisposable(interactor.createCameraDevice(
                cameraIp != null ? cameraIp : "",
                cameraUsername != null ? cameraUsername : "",
                cameraPassword != null ? cameraPassword : "",
                cameraRtspUrl != null ? cameraRtspUrl : "").subscribe(result -> { }, Throwable::printStackTrace));
    }

    @Override
    public void validateCamera() {
        CameraInfo cameraInfo = presenterView.getCameraForm();
        WizardManager interactor = getWizardInteractor();
        String cameraIp = cameraInfo.getCameraIp();
        String cameraUsername = cameraInfo.getCameraUsername();
        String cameraPassword = cameraInfo.getCameraPassword();
        String cameraRtspUrl = cameraInfo.getCameraRtspUrl();
        // Same inputs and null handling as testConnection, but calls testCameraConnection. The
        // success callback ignores its result.
        addDisposable(interactor.testCameraConnection(
                cameraIp != null ? cameraIp : "",
                cameraUsername != null ? cameraUsername : "",
                cameraPassword != null ? cameraPassword : "",
                cameraRtspUrl != null ? cameraRtspUrl : "").subscribe(result -> { }, Throwable::printStackTrace));
    }

    @Override
    @SuppressLint("CheckResult")
    public void onViewResumed() {
        super.onViewResumed();

        // Runs on every resume and assigns both manager fields before the subscriptions below read
        // them.
        DependencyProvider.instance.getInjector().inject(this);

        // Hand devices added without a parent device over to the wizard
        addDisposable(getWizardInteractor().registerDeviceAddedListener(newDevice -> {
            // Listener for devices reported as added.
            CharSequence parentDeviceId = newDevice.getParentDeviceId();
            // Only devices with no parent ID are handed to the wizard dialog; devices with a
            // parent are skipped. The final false is forwarded as is.
            if (parentDeviceId == null || parentDeviceId.length() == 0) {
                wizardActions.onDialog(
                        newDevice.get_id(),
                        newDevice.getName(),
                        newDevice.categoryId(),
                        newDevice.subCategoryId(),
                        newDevice.getSecurity(),
                        false);
            }
            // The listener is a Kotlin function type, so it must return Unit.
            return Unit.INSTANCE;
        }));

        // This subscription is added to the disposables, so it is disposed together with
        // the others.
        addDisposable(getBroadcastApp().observeBroadcast(WizardEvent.class).subscribe(wizardEvent -> {
            // Events from other plugins are ignored. Example: status invalid_ip shows
            // ui8_ip_not_valid, status valid enables Save, and an unknown status falls to default
            // and does nothing.
            if ("generic_camera".equals(wizardEvent.getPlugin())) {
                switch (wizardEvent.getStatus()) {
                    case "device_already_exists":
                        presenterView.showError(R.string.ui8_device_already_exists);
                        break;
                    case "invalid_ip":
                        presenterView.showError(R.string.ui8_ip_not_valid);
                        break;
                    case "valid":
                        // The only place Save is switched on. onTextChanged switches it off again.
                        presenterView.setSaveEnabled(true);
                        break;
                    case "invalid_credentials":
                        presenterView.showError(R.string.ui8_invalid_credentials);
                        break;
                    case "invalid_rtsp_url":
                        presenterView.showError(R.string.ui8_invalid_rtsp_url);
                        break;
                    case "create_device_failed":
                        presenterView.showError(R.string.ui8_create_device_failed);
                        break;
                    default:
                        break;
                }
            }
        }, throwable -> throwable.printStackTrace()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //Unused
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit voids the last validation result, so Save stays off until another valid event
        // arrives.
        presenterView.setSaveEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable s) {
        //Unused
    }
}
