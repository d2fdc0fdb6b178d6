/*
 * Thin pass-through to one HouseModeRepository for house-mode presets. Reads come back as
 * Observables of settings, the current mode and users keyed by Integer. Writes are addressed by
 * mode type plus a device id or value and return Completables, except savePresetDevices, which
 * returns a Single<Boolean>. Each method checks its non-null object parameters before touching the
 * repository and returns the repository's stream unchanged, with no scheduling, caching or state
 * of its own.
 */
package com.prilenia.ui8.management;

import com.lordemex.data.service.mios.http.controller.userdata.HouseModeSettings;
import com.lordemex.data.service.mios.models.controller.userdata.http.User;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.domain.repositories.base.HouseModeRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class HouseModeFacade {

    private final HouseModeRepository presetModeRepository;

    public HouseModeFacade(HouseModeRepository presetModeRepository) {
        Intrinsics.checkNotNullParameter(presetModeRepository, "presetModeRepository");
        this.presetModeRepository = presetModeRepository;
    }

    /**
     * As in every write here, a null modeType or deviceId makes the Intrinsics check throw at call
     * time, before any stream exists, rather than surfacing as an Rx error.
     */
    public Completable activatePreset(HouseMode.ModeType modeType, String deviceId) {
        Intrinsics.checkNotNullParameter(modeType, "modeType");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        return presetModeRepository.setHouseModeCode(modeType, deviceId);
    }

    public Completable deactivatePreset(HouseMode.ModeType modeType, String deviceId) {
        Intrinsics.checkNotNullParameter(modeType, "modeType");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        return presetModeRepository.setHouseModeMessage(modeType, deviceId);
    }

    public Observable<HouseModeSettings> getHouseModeSettings() {
        return presetModeRepository.getHouseModeSettings();
    }

    public Observable<HouseMode> getHouseMode() {
        return presetModeRepository.getHouseMode();
    }

    public Observable<Map<Integer, User>> getHouseModeUsers() {
        return presetModeRepository.getHouseModeUsers();
    }

    public Completable addPresetDevice(HouseMode.ModeType modeType, String deviceId) {
        Intrinsics.checkNotNullParameter(modeType, "modeType");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        return presetModeRepository.setHouseModePhone(modeType, deviceId);
    }

    public Completable removePresetDevice(HouseMode.ModeType modeType, String deviceId) {
        Intrinsics.checkNotNullParameter(modeType, "modeType");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        return presetModeRepository.setHouseModeUser(modeType, deviceId);
    }

    public Completable setPresetEnabled(HouseMode.ModeType modeType, boolean value) {
        Intrinsics.checkNotNullParameter(modeType, "modeType");
        return presetModeRepository.setHouseModeActive(modeType, value);
    }

    /**
     * The sensitivity argument reaches the repository's delay setter unchanged; no range or sign
     * check is made here.
     */
    public Completable setPresetDelay(HouseMode.ModeType modeType, int sensitivity) {
        Intrinsics.checkNotNullParameter(modeType, "modeType");
        return presetModeRepository.setHouseModeDelay(modeType, sensitivity);
    }

    /**
     * Unlike the other writes, deletion is keyed only by an int id, with no mode type.
     */
    public Completable deletePreset(int id) {
        return presetModeRepository.deleteHouseModeUser(id);
    }

    /**
     * The delay, the full list of user ids and the enabled flag go to the repository in one call;
     * the list is handed over as is, with no null check or copy here.
     */
    public Single<Boolean> savePresetDevices(HouseMode.ModeType modeType, int delay, List<Integer> userIds, boolean presetModeEnabled) {
        Intrinsics.checkNotNullParameter(modeType, "modeType");
        return presetModeRepository.setHouseModeSchedule(modeType, delay, userIds, presetModeEnabled);
    }
}
