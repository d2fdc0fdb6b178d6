/*
 * Turns one house mode's setting text into an AlarmPartitionHouseModeSetting. The base class
 * parser calls processSetting once for each '<modeId>:<setting>' entry, and the result is the
 * first AlarmPartitionMode whose code appears in that text.
 */
package com.lordemex.data.service.mios.http.controller.userdata.housemode;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.AlarmPartitionHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.AlarmPartitionMode;

/**
 * 'Alarm Partition' devices house mode settings processor.
 */
public class AlarmPartitionHouseModeSettingHandler extends BaseHouseModeSettingHandler<AlarmPartitionHouseModeSetting> {

    /**
     * Walks AlarmPartitionMode values in declaration order and returns the first one whose
     * non-null serializeCode is a substring of the text, so order decides the result when several
     * codes occur. An empty or unmatched text gives MODE_UNCHANGED.
     */
    private static AlarmPartitionMode getMode(String modeSetting) {
        AlarmPartitionMode mode = AlarmPartitionMode.MODE_UNCHANGED;
        for (AlarmPartitionMode alarmPartitionMode : AlarmPartitionMode.values()) {
            if (alarmPartitionMode.serializeCode != null && modeSetting.contains(alarmPartitionMode.serializeCode)) {
                mode = alarmPartitionMode;
                break;
            }
        }
        return mode;
    }

    @Override
    protected AlarmPartitionHouseModeSetting processSetting(String modeSetting) {
        AlarmPartitionMode mode = getMode(modeSetting);
        return new AlarmPartitionHouseModeSetting(mode);
    }
}
