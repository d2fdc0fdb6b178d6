/*
 * Parses a device's house-mode setting string into a map from HouseMode.ModeType to a per-mode
 * setting object that a subclass builds. processSettings(HttpDevice) reads the ModeSetting state
 * under the HaDevice1 service and hands it to the string overload. That overload splits the string
 * into ';'-separated '<modeId>:<setting>' entries and calls processSetting on each. When the
 * string is empty, a default string chosen by device category and subcategory is parsed instead.
 */
package com.lordemex.data.service.mios.http.controller.userdata.housemode;

import android.text.TextUtils;

import com.lordemex.data.service.mios.models.controller.userdata.device.DeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.BaseHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;

import java.util.HashMap;
import java.util.Map;

/**
 * Parses settings to house modes and turns serialized 'house mode <-> setting' into map.
 */
public abstract class BaseHouseModeSettingHandler<T extends BaseHouseModeSetting> {

    /**
     * Returns null for a null, invisible, hidden or disabled device. Otherwise a missing state map
     * or a missing ModeSetting state leaves the string null, and the string overload then replaces
     * it with defaults.
     */
    public Map<HouseMode.ModeType, T> processSettings(HttpDevice displayDevice) {
        if ((displayDevice == null) || displayDevice.invisible || displayDevice.hidden || displayDevice.disabled) {
            return null;
        }
        DeviceState modeSettingDeviceState = null;
        Map<String, HttpDeviceState> stateMap = displayDevice.states.get("urn:micasaverde-com:serviceId:HaDevice1");
        if (stateMap != null) {
            modeSettingDeviceState = stateMap.get("ModeSetting");
        }
        String settingsString = null;
        if (modeSettingDeviceState != null) {
            settingsString = modeSettingDeviceState.value;
        }
        return processSettings(settingsString, displayDevice);
    }

    //house modes settings format: '<modeId>:<setting>;<modeId>:<setting>;...'
    public Map<HouseMode.ModeType, T> processSettings(String settingsString, HttpDevice displayDevice) {
        //if ModeSetting is empty, fall back to the device's default settings
        if (TextUtils.isEmpty(settingsString)) {
            // For example, a device with categoryNum 23 and no stored ModeSetting is parsed as
            // '1:A;2:B;3:E;4:B'.
            settingsString = getDefaultHouseModeSettings(displayDevice);
        }
        String[] settings = settingsString.split(";");
        Map<HouseMode.ModeType, T> settingsMap = new HashMap<>();
        for (String s : settings) {
            int delimiterIndex = s.indexOf(":");
            // Skips entries with no ':' (index -1) or with an empty mode id (':' at index 0), such
            // as an empty piece from ';;' or ':A'.
            if (delimiterIndex <= 0) {
                continue;
            }
            try {
                String modeSetting = "";
                // An entry such as '1:' keeps the empty setting, so processSetting always receives
                // a non-null string.
                if (delimiterIndex < s.length() - 1) {
                    modeSetting = s.substring(delimiterIndex + 1);
                }
                String modeCode = s.substring(0, delimiterIndex);
                // Non-digit ids are looked up as 0. An all-digit id too large for int, such as
                // '99999999999', makes Integer.valueOf throw NumberFormatException. The catch
                // below skips only that entry and keeps the rest.
                HouseMode.ModeType presentMode = HouseMode.ModeType.fromValue(TextUtils.isDigitsOnly(modeCode) ? Integer.valueOf(s.substring(0, delimiterIndex)) : 0);
                // Entries that resolve to OTHER are dropped. A repeated mode id overwrites the
                // earlier entry in the HashMap, so the last one wins.
                if (presentMode != HouseMode.ModeType.OTHER) {
                    settingsMap.put(presentMode, processSetting(modeSetting));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return settingsMap;
    }

    private static String getDefaultHouseModeSettings(HttpDevice device) {
        return device == null ? "1:;2:;3:;4:" : getDeviceHouseModeSetting(device);
    }

    /**
     * Picks a default setting string by categoryNum, and for category 4 also by subcategoryNum.
     * Categories not listed keep '1:;2:;3:;4:', which gives each of ids 1 to 4 an empty setting.
     */
    private static String getDeviceHouseModeSetting(HttpDevice device) {
        String defaultSetting = "1:;2:;3:;4:";
        switch (device.categoryNum) {
            case 23:
                defaultSetting = "1:A;2:B;3:E;4:B";
                break;
            case 24:
                defaultSetting = "1:;2:A;3:A;4:A";
                break;
            case 4:
                switch (device.subcategoryNum) {
                    case 6:
                    case 4:
                    case 2:
                    case 5:
                        defaultSetting = "1:A;2:A;3:A;4:A";
                        break;
                    case 1:
                        defaultSetting = "1:;2:A;3:A;4:A";
                        break;
                    default:
                        defaultSetting = "1:;2:A;3:;4:A";
                        break;
                }
                break;
            case 6:
                defaultSetting = "1:;2:A;3:A;4:A";
                break;
        }
        return defaultSetting;
    }

    /**
     * The base version returns null, so a subclass that does not override it maps every accepted
     * mode id to null.
     */
    protected T processSetting(String singleSetting) {
        return null;
    }

}
