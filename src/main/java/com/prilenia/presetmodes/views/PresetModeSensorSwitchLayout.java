/*
 * A switch row that arms or disarms one sensor, siren or camera within the house mode chosen in
 * the fragment. setupValues reads the device, its current setting and a kind code from the list
 * component. A tap flips the setting and the switch look right away, then sends a request matching
 * the kind through HouseModeFacade or CameraModeSetter. Results are observed on the main scheduler
 * and collected in a CompositeDisposable that is cleared on detach. A failure restores the
 * previous setting and look.
 */
package com.prilenia.presetmodes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.management.HouseModeFacade;
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt;
import com.prilenia.util.Logger;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.SensorSirenCameraHouseModeSetting;
import com.lordemex.domain.housemode.device.CameraModeSetter;
import com.lordemex.domain.util.AppRxSchedulers;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class PresetModeSensorSwitchLayout extends PresetModeSwitchTextLayout {

    @Inject
    public HouseModeFacade modeManager;

    @Inject
    public AppRxSchedulers repository;

    /**
     * Kind code copied from the component id in setupValues: 16 is sensor, 17 is camera and 18 is
     * siren, as the switch cases label them. It selects both the request type and the switch
     * labels.
     */
    protected int modeKind;

    private SensorSirenCameraHouseModeSetting setting;

    private HttpDevice device;

    private final CompositeDisposable disposables = new CompositeDisposable();

    {
        // Instance initializers run after the superclass constructor and before the rest of this
        // constructor, so both injected fields are set before any toggle can run.
        DependencyProvider.instance.getAppComponent().injectPresetSensorSwitch(this);
    }


    public PresetModeSensorSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Nullable
    private Completable buildModeRequest(boolean isArmed, HouseMode.ModeType modeType, String deviceId) {
        Completable modeChange = null;

        switch (modeKind) {
            // camera
            case 17:
                // CameraModeSetter returns an RxJava 1 observable, so it is bridged to RxJava 2
                // and its items are dropped; only completion or error reaches the subscriber.
                modeChange = RxJavaInterop.toV2Observable(new CameraModeSetter(isArmed, deviceId, modeType).execute()).ignoreElements();
                break;

            // siren
            case 18:
                if (isArmed) {
                    modeChange = modeManager.activatePreset(modeType, deviceId);
                } else {
                    modeChange = modeManager.deactivatePreset(modeType, deviceId);
                }
                break;

            // sensor
            case 16:
                if (isArmed) {
                    modeChange = modeManager.addPresetDevice(modeType, deviceId);
                } else {
                    modeChange = modeManager.removePresetDevice(modeType, deviceId);
                }
                break;

        }
        return modeChange;
    }

    /**
     * Success callback for the request. The throws clause fits the Action signature passed to
     * subscribe, and it only needs to hide the spinner because the switch already shows the new
     * state.
     */
    private void refreshHouseMode() throws Exception {
        fragment.hideLoading();
    }

    /**
     * Only the kinds 16, 17 and 18 set a label. For any other kind the text stays as it was, while
     * the colours and toggle images still change.
     */
    private void setupIsArmed(boolean isArmed) {
        if (isArmed) {
            switchBackground.setImageResource(R.drawable.switch_arm_background);
            switchText.setTextColor(getResources().getColor(R.color.switch_arm_color));
            leftToggleImage.setVisibility(View.GONE);
            rightToggleImage.setVisibility(View.VISIBLE);

            switch (modeKind) {
                case 17:
                    switchText.setText(R.string.ui7_record);
                    break;

                case 18:
                    switchText.setText(R.string.cmd_on);
                    break;

                case 16:
                    switchText.setText(R.string.ui7_armed);
                    break;
            }
        } else {
            switchBackground.setImageResource(R.drawable.switch_off_background);
            switchText.setTextColor(getResources().getColor(R.color.text_dark_color));
            leftToggleImage.setVisibility(View.VISIBLE);
            rightToggleImage.setVisibility(View.GONE);

            switch (modeKind) {
                case 17:
                    switchText.setText(R.string.ui7_noRecord);
                    break;

                case 18:
                    switchText.setText(R.string.ui7_off);
                    break;

                case 16:
                    switchText.setText(R.string.ui7_cmd_bypass);
                    break;
            }
        }
    }

    @Override
    protected void onToggle() {
        if (fragment == null || device == null) {
            return;
        }

        // A missing setting counts as disarmed, so the first tap on such a row arms it.
        boolean isArmed = setting == null || !setting.isArmed;
        // The old setting is kept so the error handler can put it back.
        final SensorSirenCameraHouseModeSetting previousSetting = setting;
        setting = new SensorSirenCameraHouseModeSetting(isArmed);
        // The UI flips before the request runs and is rolled back when the request fails.
        setupIsArmed(isArmed);


        Completable modeChange = buildModeRequest(isArmed, fragment.getModeType(), device.id);
        // No request can be built for an unknown kind, so the method returns before the spinner is
        // shown.
        if (modeChange == null) {
            return;
        }

        fragment.showLoading();

        // The error handler logs, restores the previous switch state, hides the loading spinner
        // and tells the user, so the spinner is always hidden.
        RxSubscriptionsKt.addTo(
                modeChange
                        .observeOn(repository.getMain())
                        .subscribe(this::refreshHouseMode, (e) -> {
                            e.printStackTrace();
                            setting = previousSetting;
                            // isArmed is the state that was just requested, so its negation
                            // redraws the switch as it was before the tap.
                            setupIsArmed(!isArmed);
                            fragment.hideLoading();
                            Logger.toaster.showMessage(R.string.ui7_Command_failed);
                        }),
                disposables
        );
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels pending requests so callbacks do not touch the fragment after the view leaves
        // the window; the container stays usable for subscriptions after re-attaching.
        disposables.clear();
    }

    @Override
    public void setupValues(ListComponent component) {
        super.setupValues(component);

        // Rows whose component does not carry an HttpDevice value and a sensor/siren/camera
        // setting are hidden and keep their previous fields.
        if (fragment == null
                || component == null
                || !(component.getValue() instanceof HttpDevice)
                || !(component.getDisplay() instanceof SensorSirenCameraHouseModeSetting)) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        // The component id is the kind code read by buildModeRequest and setupIsArmed.
        modeKind = component.getId();
        device = (HttpDevice) component.getValue();
        setting = (SensorSirenCameraHouseModeSetting) component.getDisplay();

        nameTextView.setText(device.name);
        setupIsArmed(setting.isArmed);
    }

}
