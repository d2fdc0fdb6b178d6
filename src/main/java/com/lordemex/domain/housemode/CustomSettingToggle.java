/*
 * Sets the customSettings flag of one mode's house-mode setting and emits whether a write was
 * made. execute takes the first validated settings snapshot, applyCustomSetting rebuilds the entry
 * for modeType inside that snapshot's map, and HouseModeSettingsUpdate then pushes the whole map.
 */
package com.lordemex.domain.housemode;

import com.lordemex.data.service.mios.http.controller.userdata.HouseModeSettings;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.GeneralHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class CustomSettingToggle implements UseCase<Boolean> {

    private final HouseMode.ModeType modeType;

    /**
     * Stays true when the one-argument constructor is used.
     */
    private boolean customSettings = true;

    public CustomSettingToggle(HouseMode.ModeType houseModeType) {
        this.modeType = houseModeType;
    }

    public CustomSettingToggle(HouseMode.ModeType houseModeType, boolean customSettings) {
        this(houseModeType);
        this.customSettings = customSettings;
    }

    private Observable applyCustomSetting(HouseModeSettings houseModeSettings) {
        GeneralHouseModeSetting generalHouseModeSetting = houseModeSettings.houseModeSetting.get(modeType);
        // Only an existing entry that is already custom, with a requested true, short-circuits to
        // FALSE; requesting false always rewrites, even when the entry is already false.
        if (generalHouseModeSetting != null && generalHouseModeSetting.customSettings && customSettings) {
            return Observable.just(Boolean.FALSE);
        }

        // The notify flags default to false and the user list to null when no entry exists for
        // this mode.
        GeneralHouseModeSetting updatedSetting = new GeneralHouseModeSetting(
                customSettings,
                generalHouseModeSetting != null && generalHouseModeSetting.notifyCentralStation,
                generalHouseModeSetting != null && generalHouseModeSetting.notifyAllUsers,
                (generalHouseModeSetting == null) ? null : generalHouseModeSetting.usersList);

        // Writes into the snapshot's own map, so the update below sends every mode's entry, not
        // just this one.
        houseModeSettings.houseModeSetting.put(modeType, updatedSetting);

        return new HouseModeSettingsUpdate(houseModeSettings.houseModeSetting)
                .execute()
                .map(s -> Boolean.TRUE);
    }

    @Override
    public Observable<Boolean> execute() {
        return new HouseModeSettingsQuery(1, true)
                .execute()
                .flatMap(this::applyCustomSetting);
    }
}
