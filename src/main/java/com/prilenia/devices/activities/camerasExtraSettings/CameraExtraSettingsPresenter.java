/*
 * Drives a camera's extra-settings screen: status LED, record on motion, motion sensitivity,
 * day/night mode and chime type. Each read and write branches on
 * ControllerUtils.isOnNewFirmware(). Newer hubs use DeviceRepository settings, found by label and
 * saved by id; older controllers send command objects and read values from the device's Camera1
 * state map. onViewResumed injects the repositories, then loadDeviceState fills the cached fields
 * and pushes them to the view. User actions update the view first, then send the change; some
 * failures reapply the cached value.
 */
package com.prilenia.devices.activities.camerasExtraSettings;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.cameras.constants.CamerasConstants;
import com.prilenia.ui8.hub.data.repository.device.DeviceRepository;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.lordemex.data.ezlo.hub.nma.models.pojo.DeviceSetting;
import com.lordemex.data.ezlo.hub.nma.models.pojo.PluginAddonInfo;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ValueConverterKt;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.plugin.InstalledPlugin;
import com.lordemex.domain.camera.SetCameraChimeTarget;
import com.lordemex.domain.camera.SetCameraDayNightMode;
import com.lordemex.domain.camera.SetMotionSensitivityCommand;
import com.lordemex.domain.camera.SetRecordOnMotionCommand;
import com.lordemex.domain.camera.SetStatusLedModeCommand;
import com.lordemex.domain.devices.InstalledPluginsUseCase;
import com.lordemex.domain.repositories.base.UnitRepository;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import rx.schedulers.Schedulers;

public final class CameraExtraSettingsPresenter extends BasePresenter<CameraExtraSettingsView> implements CameraExtraSettingsActions {

    /**
     * Filled through the injector's public-field assignment; onViewResumed requests injection
     * before it loads state, since both repositories are read there.
     */
    @Inject
    public DeviceRepository deviceRepository;

    @Inject
    public UnitRepository unitRepository;

    private String motionSensitivityValue;

    /**
     * These setting ids are only filled when onDeviceSettingsLoaded finds the matching label;
     * while one is still null, the new-firmware saver for it returns without sending anything.
     */
    private String motionSensitivitySettingId;

    private String statusLedSettingId;

    private String irLedModeSettingId;

    private String chimeTypeSettingId;

    /**
     * Null means the state is unknown, and then toggleStatusLed does nothing; the legacy load
     * always makes it non-null because Boolean.parseBoolean(null) is false.
     */
    private Boolean statusLedEnabled;

    /**
     * Raw legacy RecordOnMotion value, where the text "1" (enabledValue) means recording is on.
     */
    private String recordOnMotion;

    /**
     * Raw legacy sensitivity string in device units, divided by sensitivityScale before it is
     * shown.
     */
    private String motionSensorSensitivity;

    /**
     * Last confirmed day/night value in whichever encoding the firmware uses; a failed save
     * reapplies it to roll the view back.
     */
    private String irLedMode;

    /**
     * Last confirmed chime type, reapplied to the view when a save fails.
     */
    private Integer chimeType;

    /**
     * Set only by the legacy branch of loadDeviceState, and gates the DayNightMode block there.
     */
    private boolean supportsDayNightMode;

    private DeviceWithStaticData deviceData;

    // The device stores the sensitivity as the UI level multiplied by this factor.
    private final int sensitivityScale = 20;

    private final String enabledValue = "1";

    private List<DeviceSetting> deviceSettings;

    public CameraExtraSettingsPresenter(CameraExtraSettingsView view, DeviceWithStaticData deviceWithStaticData) {
        super(view);
        this.deviceData = deviceWithStaticData;
    }

    public final DeviceRepository getDeviceRepository() {
        return deviceRepository;
    }

    public final DeviceWithStaticData getDeviceData() {
        return deviceData;
    }

    public final UnitRepository getUnitRepository() {
        return unitRepository;
    }

    /**
     * Sends the legacy command and on success writes the new value into the device's local Camera1
     * state map, so a later toggleRecordOnMotion flips from it. The result is observed on the io
     * scheduler, so that map write happens off the main thread; without a Camera1 map nothing is
     * cached.
     */
    private void updateRecordOnMotion(String value) {
        SetRecordOnMotionCommand cmd = new SetRecordOnMotionCommand(this.deviceData.getDevice().idPK, value);
        addSubscription(cmd.execute().observeOn(Schedulers.io()).subscribe(result -> {
            Map<String, HttpDeviceState> states = getDeviceData().getDevice().states.get("urn:micasaverde-com:serviceId:Camera1");
            if (states != null) {
                states.put("RecordOnMotion",
                        new HttpDeviceState("urn:micasaverde-com:serviceId:Camera1", "RecordOnMotion", 0L, value));
            }
        }, e -> e.printStackTrace()));
    }

    /**
     * Turns a legacy sensitivity string into a UI level by integer division: "60" gives 3, "65"
     * also gives 3, and non-numeric text gives 0 after logging.
     */
    private int parseRemoteSensitivity(String value) {
        try {
            return Integer.parseInt(value) / this.sensitivityScale;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * New firmware saves the boolean to the hub setting, skipped while its id is unknown; older
     * controllers send "true" or "false" and on success cache it as the StatusLedMode state.
     * Neither branch rolls the view back on failure.
     */
    private void updateStatusLed(boolean enabled) {
        if (ControllerUtils.isOnNewFirmware()) {
            String settingId = this.statusLedSettingId;
            if (settingId == null) {
                return;
            }
            DeviceRepository repository = this.getDeviceRepository();
            disposables.add(repository.saveDeviceSettingValue(settingId, enabled).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            }, e -> e.printStackTrace()));
            return;
        }
        SetStatusLedModeCommand cmd = new SetStatusLedModeCommand(this.deviceData.getDevice().idPK, String.valueOf(enabled));
        addSubscription(cmd.execute().observeOn(Schedulers.io()).subscribe(result -> {
            Map<String, HttpDeviceState> states = getDeviceData().getDevice().states.get("urn:micasaverde-com:serviceId:Camera1");
            if (states != null) {
                states.put("StatusLedMode",
                        new HttpDeviceState("urn:micasaverde-com:serviceId:Camera1", "StatusLedMode", 0L, String.valueOf(enabled)));
            }
        }, e -> e.printStackTrace()));
    }

    // Hub settings use "0"/"1"/"2", older controllers use "day"/"night"/"auto".
    private void applyDayNightMode(String mode) {
        // A null mode leaves the view as it is; only "0" or "day" break out of the switch to reach
        // setModeSecond, and an unknown value such as the text "null" changes nothing.
        if (mode != null) {
            switch (mode) {
                case "0":
                case "day":
                    break;
                case "1":
                case "night":
                    this.presenterView.setModeFirst();
                    return;
                case "2":
                case "auto":
                    this.presenterView.setModeThird();
                    return;
                default:
                    return;
            }

            this.presenterView.setModeSecond();
        }
    }

    /**
     * Picks the view selection by comparing with the three chime constants; null or any other
     * number leaves the current selection untouched.
     */
    private void applyChimeType(Integer type) {
        if (Intrinsics.areEqual(type, CamerasConstants.MECHANICAL_CHIME_TYPE)) {
            this.presenterView.selectMechanicalChime();
        } else if (Intrinsics.areEqual(type, CamerasConstants.ELECTRICAL_CHIME_TYPE)) {
            this.presenterView.selectElectricalChime();
        } else if (Intrinsics.areEqual(type, CamerasConstants.NO_CHIME_TYPE)) {
            this.presenterView.selectNoChime();
        }
    }

    /**
     * Shows loading, then saves through the hub setting or the legacy SetCameraDayNightMode
     * command. Success hides loading and records the mode as confirmed; failure hides loading and
     * reapplies the previous irLedMode so the view returns to the last confirmed choice.
     */
    private void updateIrLedMode(String mode) {
        this.presenterView.setLoading(true);
        if (ControllerUtils.isOnNewFirmware()) {
            String settingId = this.irLedModeSettingId;
            if (settingId == null) {
                return;
            }
            DeviceRepository repository = this.getDeviceRepository();
            disposables.add(repository.saveDeviceSettingValue(settingId, mode).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                this.presenterView.setLoading(false);
                this.irLedMode = mode;
            }, e -> {
                this.presenterView.setLoading(false);
                e.printStackTrace();
                this.applyDayNightMode(this.irLedMode);
            }));
            return;
        }
        SetCameraDayNightMode cmd = new SetCameraDayNightMode(this.deviceData.getDevice().idPK, mode);
        addSubscription(cmd.execute().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(result -> {
            this.presenterView.setLoading(false);
            this.irLedMode = mode;
        }, e -> {
            this.presenterView.setLoading(false);
            e.printStackTrace();
            this.applyDayNightMode(this.irLedMode);
        }));
    }

    /**
     * Saves the chime type on the same pattern as updateIrLedMode: success stores it in chimeType,
     * failure reapplies the stored chimeType to undo the user's choice. Only the legacy path also
     * applies the new type to the view on success; the hub path clears loading instead.
     */
    private void setChimeType(int type) {
        if (ControllerUtils.isOnNewFirmware()) {
            String settingId = this.chimeTypeSettingId;
            if (settingId == null) {
                return;
            }
            DeviceRepository repository = this.getDeviceRepository();
            disposables.add(repository.saveDeviceSettingValue(settingId, String.valueOf(type)).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                this.presenterView.setLoading(false);
                this.chimeType = type;
            }, e -> {
                this.presenterView.setLoading(false);
                e.printStackTrace();
                this.applyChimeType(this.chimeType);
            }));
            return;
        }
        SetCameraChimeTarget cmd = new SetCameraChimeTarget(this.deviceData.getDevice().idPK, type);
        addSubscription(cmd.execute().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(result -> {
            this.chimeType = type;
            this.applyChimeType(type);
        }, e -> {
            this.applyChimeType(this.chimeType);
            e.printStackTrace();
        }));
    }

    /**
     * Inverse of toSensitivityLevel: level 3 becomes 60; hub saves send this int, legacy commands
     * use the string form below.
     */
    private int toRemoteSensitivity(int level) {
        return level * this.sensitivityScale;
    }

    private String toRemoteSensitivityString(int level) {
        return String.valueOf(level * this.sensitivityScale);
    }

    /**
     * Same division as parseRemoteSensitivity but for hub setting values of any type; null gives
     * 0, as does a value the converter rejects with NumberFormatException.
     */
    private int toSensitivityLevel(Object value) {
        if (value != null) {
            try {
                return ValueConverterKt.convertToInteger(value) / this.sensitivityScale;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Runs for each emission of the settings stream. Each setting is found by its exact label text
     * and the first match wins; an absent label leaves its section and id unchanged. A found
     * setting stores its id for later saves and pushes its value to the view; the IR LED and chime
     * sections are only revealed when their setting exists.
     */
    private void onDeviceSettingsLoaded(List<DeviceSetting> settings) {
        this.deviceSettings = settings;

        DeviceSetting statusLedSetting = null;
        for (DeviceSetting setting : settings) {
            if (Intrinsics.areEqual(setting.getLabel().text, "Status LED")) {
                statusLedSetting = setting;
                break;
            }
        }
        if (statusLedSetting != null) {
            Object value = statusLedSetting.getValue();
            // A null value keeps statusLedEnabled null, so neither the view nor toggleStatusLed
            // act on it.
            this.statusLedEnabled = value == null ? null : Boolean.valueOf(ValueConverterKt.convertToBoolean(value));
            this.statusLedSettingId = statusLedSetting.get_id();
            Boolean enabled = this.statusLedEnabled;
            if (enabled != null) {
                this.presenterView.setStatusLed(enabled.booleanValue());
            }
        }

        DeviceSetting sensitivitySetting = null;
        for (DeviceSetting setting : settings) {
            if (Intrinsics.areEqual(setting.getLabel().text, "Motion sensitivity")) {
                sensitivitySetting = setting;
                break;
            }
        }
        if (sensitivitySetting != null) {
            this.motionSensitivityValue = String.valueOf(sensitivitySetting.getValue());
            this.motionSensitivitySettingId = sensitivitySetting.get_id();
            this.presenterView.setSensitivity(this.toSensitivityLevel(sensitivitySetting.getValue()));
        }

        DeviceSetting irLedSetting = null;
        for (DeviceSetting setting : settings) {
            if (Intrinsics.areEqual(setting.getLabel().text, "IR LED mode")) {
                irLedSetting = setting;
                break;
            }
        }
        if (irLedSetting != null) {
            this.presenterView.showIrModeOptions();
            this.irLedModeSettingId = irLedSetting.get_id();
            // String.valueOf turns a null value into "null", which applyDayNightMode ignores.
            this.irLedMode = String.valueOf(irLedSetting.getValue());
            this.applyDayNightMode(String.valueOf(irLedSetting.getValue()));
        }

        DeviceSetting chimeSetting = null;
        for (DeviceSetting setting : settings) {
            if (Intrinsics.areEqual(setting.getLabel().text, "Chime type")) {
                chimeSetting = setting;
                break;
            }
        }
        if (chimeSetting != null) {
            this.presenterView.showChimeTypeOptions();
            this.chimeTypeSettingId = chimeSetting.get_id();
            Object value = chimeSetting.getValue();
            // The value is converted twice, once for the cache and once for the view; both are
            // null when the setting has no value.
            this.chimeType = value == null ? null : Integer.valueOf(ValueConverterKt.convertToInteger(value));
            Object currentValue = chimeSetting.getValue();
            this.applyChimeType(currentValue != null ? Integer.valueOf(ValueConverterKt.convertToInteger(currentValue)) : null);
        }
    }

    /**
     * On new firmware, looks up the plugin whose id equals the device's gateway id to show its
     * version and subscribes to the settings stream, whose results arrive later on the main
     * thread. Older controllers read every value at once from the state maps. The trailing blocks
     * push whichever cached fields are non-null; on new firmware those are left from earlier loads
     * or toggles.
     */
    public final void loadDeviceState(HttpDevice device) {
        Map<String, HttpDeviceState> states = device.states.get("urn:micasaverde-com:serviceId:Camera1");
        if (ControllerUtils.isOnNewFirmware()) {
            disposables.add(this.getUnitRepository().getSoftwareInfo().subscribe(info -> {
                PluginAddonInfo pluginInfo = null;
                for (PluginAddonInfo plugin : info.getPlugins()) {
                    if (Intrinsics.areEqual(plugin.getId(), device.gatewayId)) {
                        pluginInfo = plugin;
                        break;
                    }
                }
                if (pluginInfo != null) {
                    this.presenterView.showPluginVersion(pluginInfo.getVersion());
                }
            }, e -> e.printStackTrace()));
            DeviceRepository repository = this.getDeviceRepository();
            String deviceId = this.deviceData.getDevice().idPK;
            disposables.add(repository.deviceSettingsObservable(deviceId).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> this.onDeviceSettingsLoaded(list), e -> e.printStackTrace()));
        } else {
            // Day/night support counts only when the state's value parses to 1; a missing state or
            // value means not supported.
            HttpDeviceState supportsState = states == null ? null : states.get("SupportsDayNightMode");
            this.supportsDayNightMode = supportsState != null && supportsState.value != null
                    && Integer.parseInt(supportsState.value) == 1;

            HttpDeviceState statusLedState = states == null ? null : states.get("StatusLedMode");
            // parseBoolean gives true only for "true" in any case, so a missing state shows the
            // LED as off.
            this.statusLedEnabled = Boolean.parseBoolean(statusLedState == null ? null : statusLedState.value);

            HttpDeviceState recordState = states == null ? null : states.get("RecordOnMotion");
            this.recordOnMotion = recordState == null ? null : recordState.value;

            HttpDeviceState sensitivityState = states == null ? null : states.get("MotionSensorSensitivity");
            this.motionSensorSensitivity = sensitivityState == null ? null : sensitivityState.value;

            // The chime type comes from a separate service map on the stored device, not from the
            // device passed in.
            Map<String, HttpDeviceState> ezvizStates = this.deviceData.getDevice().states.get("urn:micasaverde-com:serviceId:EzvizCamera1");
            HttpDeviceState chimeState = ezvizStates == null ? null : ezvizStates.get("ChimeType");
            String chimeValue = chimeState == null ? null : chimeState.value;
            // A numeric value is applied and cached; a non-numeric, non-empty value changes
            // nothing.
            if (chimeValue != null) {
                Integer number = StringsKt.toIntOrNull(chimeValue);
                if (number != null) {
                    int value = number.intValue();
                    this.applyChimeType(value);
                    this.chimeType = value;
                }
            }

            // A missing or empty ChimeType falls back to the no-chime constant, both on screen and
            // in the cache.
            if (chimeValue == null || chimeValue.length() == 0) {
                Integer noChime = CamerasConstants.NO_CHIME_TYPE;
                this.applyChimeType(noChime);
                this.chimeType = noChime;
            }
        }

        // Only true after a legacy load saw SupportsDayNightMode equal to 1; the DayNightMode
        // value then becomes the confirmed irLedMode and selects its mode.
        if (this.supportsDayNightMode) {
            String day_night_mode = "DayNightMode";
            HttpDeviceState modeState = states == null ? null : states.get(day_night_mode);
            this.irLedMode = modeState == null ? null : modeState.value;
            this.presenterView.showDayNightModeSection();
            this.presenterView.showIrModeOptions();
            if (states != null) {
                HttpDeviceState state = states.get(day_night_mode);
                if (state != null && state.value != null) {
                    this.applyDayNightMode(state.value);
                }
            }
        }

        if (this.statusLedEnabled != null) {
            this.presenterView.setStatusLed(this.statusLedEnabled.booleanValue());
        }

        if (this.recordOnMotion != null) {
            // Recording shows as on only for the exact text "1"; any other stored value shows it
            // off.
            this.presenterView.setRecordWhenMotionActive(Intrinsics.areEqual(this.recordOnMotion, this.enabledValue));
        }

        if (this.motionSensorSensitivity != null) {
            this.presenterView.setSensitivity(this.parseRemoteSensitivity(this.motionSensorSensitivity));
        }
    }

    @Override
    public void selectAutoMode() {
        // The view switches before the save, and updateIrLedMode reapplies the previous mode if it
        // fails; hubs take "2", legacy controllers "auto".
        this.presenterView.setModeThird();
        if (ControllerUtils.isOnNewFirmware()) {
            this.updateIrLedMode("2");
        } else {
            this.updateIrLedMode("auto");
        }
    }

    @Override
    public void changeSensitivity(int level) {
        // No rollback and no cache update: the view keeps the user's level even if the save fails,
        // and on new firmware the save is skipped until the sensitivity setting id is known.
        if (ControllerUtils.isOnNewFirmware()) {
            String settingId = this.motionSensitivitySettingId;
            if (settingId != null) {
                disposables.add(this.getDeviceRepository().saveDeviceSettingValue(settingId, this.toRemoteSensitivity(level))
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                        }, e -> e.printStackTrace()));
            }
        } else {
            SetMotionSensitivityCommand cmd = new SetMotionSensitivityCommand(this.deviceData.getDevice().idPK, this.toRemoteSensitivityString(level));
            addSubscription(cmd.execute().observeOn(Schedulers.io()).subscribe(result -> {
            }, e -> e.printStackTrace()));
        }
    }

    @Override
    public void toggleRecordOnMotion() {
        // Reads the current value from the device's Camera1 state map, not from the recordOnMotion
        // field, so it sees values cached by updateRecordOnMotion. "1" becomes "0" and any other
        // value becomes "1"; with no stored value nothing happens. The legacy command is used
        // whatever the firmware.
        Map<String, HttpDeviceState> states = this.deviceData.getDevice().states.get("urn:micasaverde-com:serviceId:Camera1");
        String current = null;
        if (states != null) {
            HttpDeviceState state = states.get("RecordOnMotion");
            if (state != null) {
                current = state.value;
            }
        }
        if (current != null) {
            String newValue;
            if (Intrinsics.areEqual(current, this.enabledValue)) {
                newValue = "0";
            } else {
                newValue = "1";
            }
            this.presenterView.setRecordWhenMotionActive(Intrinsics.areEqual(newValue, this.enabledValue));
            this.updateRecordOnMotion(newValue);
        }
    }

    @Override
    public String getPluginVersion() {
        // Maps one of two device type strings to a plugin id, then blocks the calling thread with
        // blockingFirst until the installed plugins list arrives. Returns the version of the first
        // plugin with that id, or null for any other device type or when no such plugin is
        // installed.
        Integer pluginId;
        if (Intrinsics.areEqual(this.deviceData.getDevice().deviceType, "urn:schemas-micasaverde-com:device:EzvizCamera:1")) {
            pluginId = 9284;
        } else if (Intrinsics.areEqual(this.deviceData.getDevice().deviceType, "urn:schemas-upnp-org:device:SercommCamera:1")) {
            pluginId = 6196;
        } else {
            pluginId = null;
        }

        if (pluginId == null) {
            return null;
        }

        List<InstalledPlugin> plugins = RxJavaInterop.toV2Observable(new InstalledPluginsUseCase().execute()).blockingFirst();
        InstalledPlugin installedPlugin = null;
        for (InstalledPlugin plugin : plugins) {
            if (plugin.id == pluginId.intValue()) {
                installedPlugin = plugin;
                break;
            }
        }

        if (installedPlugin == null) {
            return null;
        }
        return installedPlugin.version;
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        // Injection has to come before loadDeviceState. Clearing the RxJava 2 disposables drops
        // subscriptions from an earlier resume so the settings stream is not subscribed twice;
        // subscriptions added through addSubscription are not cleared here.
        DependencyProvider.instance.getAppComponent().injectCamerasExtraSettings(this);
        this.disposables.clear();
        this.loadDeviceState(this.deviceData.getDevice());
    }

    @Override
    public void selectChimeType(int type) {
        this.setChimeType(type);
    }

    @Override
    public void openChimesUrl() {
        this.presenterView.openChimesUrl();
    }

    @Override
    public void toggleStatusLed() {
        // Does nothing until the LED state is known; the flipped value is stored and shown before
        // the save, and a failed save does not undo it.
        Boolean current = this.statusLedEnabled;
        if (current != null) {
            boolean enabled = !current.booleanValue();
            this.statusLedEnabled = Boolean.valueOf(enabled);
            this.presenterView.setStatusLed(enabled);
            this.updateStatusLed(enabled);
        }
    }

    @Override
    public void selectNightMode() {
        this.presenterView.setModeFirst();
        // Same pattern as selectAutoMode, with "1" on hubs and "night" on legacy controllers.
        if (ControllerUtils.isOnNewFirmware()) {
            this.updateIrLedMode("1");
        } else {
            this.updateIrLedMode("night");
        }
    }

    @Override
    public void selectDayMode() {
        this.presenterView.setModeSecond();
        // Same pattern again, with "0" on hubs and "day" on legacy controllers.
        if (ControllerUtils.isOnNewFirmware()) {
            this.updateIrLedMode("0");
        } else {
            this.updateIrLedMode("day");
        }
    }

}
