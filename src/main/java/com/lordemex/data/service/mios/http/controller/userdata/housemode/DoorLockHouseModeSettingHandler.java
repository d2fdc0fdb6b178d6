/*
 * Turns one house mode's setting text into a DoorLockHouseModeSetting. For each entry, the base
 * class parser calls processSetting, which picks the first DoorLockMode whose code appears in the
 * text.
 */
package com.lordemex.data.service.mios.http.controller.userdata.housemode;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.DoorLockHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.DoorLockMode;

/**
 * 'Door lock' devices house mode settings processor.
 */
public class DoorLockHouseModeSettingHandler extends BaseHouseModeSettingHandler<DoorLockHouseModeSetting> {

    /**
     * Returns the first DoorLockMode, in declaration order, whose non-null serializeCode occurs
     * anywhere in the text. It falls back to MODE_UNCHANGED, for example when the setting is
     * empty.
     */
    private static DoorLockMode getMode(String modeSetting) {
        DoorLockMode mode = DoorLockMode.MODE_UNCHANGED;
        for (DoorLockMode doorLockMode : DoorLockMode.values()) {
            if (doorLockMode.serializeCode != null && modeSetting.contains(doorLockMode.serializeCode)) {
                mode = doorLockMode;
                break;
            }
        }
        return mode;
    }

    @Override
    protected DoorLockHouseModeSetting processSetting(String modeSetting) {
        DoorLockMode mode = getMode(modeSetting);
        return new DoorLockHouseModeSetting(mode);
    }
}
