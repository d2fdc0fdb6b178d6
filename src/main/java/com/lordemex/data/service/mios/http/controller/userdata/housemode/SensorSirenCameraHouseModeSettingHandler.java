/*
 * Turns one house mode's setting text into a SensorSirenCameraHouseModeSetting that is armed when
 * the text contains 'A' anywhere. An empty setting, such as from '1:', gives unarmed.
 */
package com.lordemex.data.service.mios.http.controller.userdata.housemode;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.SensorSirenCameraHouseModeSetting;

/**
 * 'Sensor', 'Siren', 'IP Camera' devices house mode settings processor.
 */
public class SensorSirenCameraHouseModeSettingHandler extends BaseHouseModeSettingHandler<SensorSirenCameraHouseModeSetting> {

    @Override
    protected SensorSirenCameraHouseModeSetting processSetting(String modeSetting) {
        boolean armed = modeSetting.contains("A");
        return new SensorSirenCameraHouseModeSetting(armed);
    }
}
