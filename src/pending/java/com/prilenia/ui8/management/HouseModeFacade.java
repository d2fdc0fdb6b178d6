package com.prilenia.ui8.management;

import com.lordemex.data.service.mios.http.controller.userdata.HouseModeSettings;
import com.lordemex.data.service.mios.models.controller.userdata.http.User;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.domain.repositories.base.HouseModeRepository;

import g.a.b_2;
import g.a.p;
import g.a.y;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class HouseModeFacade {

    private final HouseModeRepository presetModeRepository;

    public HouseModeFacade(HouseModeRepository presetModeRepository) {
        // Every dependency is checked at construction, so each method below can rely on the
        // repository being present.
        Intrinsics.checkNotNullParameter(presetModeRepository, "presetModeRepository");
        this.presetModeRepository = presetModeRepository;
    }

    /**
     * The mode type and device id are checked before the repository is called, so a null fails
     * here rather than inside the repository.
     */
    public b_2 activatePreset(HouseMode.ModeType modeType, String deviceId) {
        Intrinsics.checkNotNullParameter(modeType, "modeType");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        return presetModeRepository.setHouseModeCode(modeType, deviceId);
    }

    /**
     * Takes the same arguments as activatePreset but hands them to a different repository call.
     */
    public b_2 deactivatePreset(HouseMode.ModeType modeType, String deviceId) {
        Intrinsics.checkNotNullParameter(modeType, "modeType");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        return presetModeRepository.setHouseModeMessage(modeType, deviceId);
    }

    /**
     * The read methods below return the repository result unchanged and add no null checks, since
     * they take no arguments.
     */
    public p<HouseModeSettings> getHouseModeSettings() {
        return presetModeRepository.getHouseModeSettings();
    }

    public p<HouseMode> getHouseMode() {
        return presetModeRepository.getHouseMode();
    }

    public p<Map<Integer, User>> getHouseModeUsers() {
        return presetModeRepository.getHouseModeUsers();
    }

    public b_2 addPresetDevice(HouseMode.ModeType modeType, String deviceId) {
        Intrinsics.checkNotNullParameter(modeType, "modeType");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        return presetModeRepository.setHouseModePhone(modeType, deviceId);
    }

    public b_2 removePresetDevice(HouseMode.ModeType modeType, String deviceId) {
        Intrinsics.checkNotNullParameter(modeType, "modeType");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        return presetModeRepository.setHouseModeUser(modeType, deviceId);
    }

    /**
     * Only the mode type is checked; the flag is a primitive and cannot be null.
     */
    public b_2 setPresetEnabled(HouseMode.ModeType modeType, boolean value) {
        Intrinsics.checkNotNullParameter(modeType, "modeType");
        return presetModeRepository.setHouseModeActive(modeType, value);
    }

    /**
     * The value is passed through as given, with no range check here.
     */
    public b_2 setPresetDelay(HouseMode.ModeType modeType, int sensitivity) {
        Intrinsics.checkNotNullParameter(modeType, "modeType");
        return presetModeRepository.setHouseModeDelay(modeType, sensitivity);
    }

    /**
     * The id is passed straight to the repository, with no check that it exists.
     */
    public b_2 deletePreset(int id) {
        return presetModeRepository.deleteHouseModeUser(id);
    }

    /**
     * The user id list is not null-checked here, so a null list reaches the repository unchanged.
     */
    public y<Boolean> savePresetDevices(HouseMode.ModeType modeType, int delay, List<Integer> userIds, boolean presetModeEnabled) {
        Intrinsics.checkNotNullParameter(modeType, "modeType");
        return presetModeRepository.setHouseModeSchedule(modeType, delay, userIds, presetModeEnabled);
    }
}
