/*
 * Builds a HouseModeSettings aggregate from parsed user data. Controller-wide per-mode settings
 * come from the house mode's modeSetting. Each device is then routed by its categoryNum to a
 * handler that returns that device's per-mode settings, and the result is stored under the device
 * id in the map for that category. Devices with an unmatched category, or whose handler yields
 * null or an empty map, are left out, so every stored entry has at least one mode.
 */
package com.lordemex.data.service.mios.http.controller.userdata.utils;

import com.lordemex.data.service.mios.http.controller.userdata.HouseModeSettings;
import com.lordemex.data.service.mios.http.controller.userdata.housemode.HouseModeSettingHandlerProvider;
import com.lordemex.data.service.mios.models.controller.userdata.http.HttpUserData;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.BaseHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.DeviceHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.GeneralHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.SensorSirenCameraHouseModeSetting;

import java.util.HashMap;
import java.util.Map;

public final class HouseModeUtils {

    public static final int PRESET_MODE_DEFAULT_DIMMER_LIGHT_LEVEL = 42;

    private HouseModeUtils() {

    }

    /**
     * Sensor, camera and siren categories share this one handler; the caller decides which of the
     * three maps receives the result.
     */
    private static Map<HouseMode.ModeType, SensorSirenCameraHouseModeSetting> parseSensorSirenCameraSettings(HttpDevice device) {
        return HouseModeSettingHandlerProvider.provideSensorSirenCameraHouseModeSettingHandler().processSettings(device);
    }

    public static HouseModeSettings parseUserData(HttpUserData userData) {
        // Only the general map is filled up front; the second argument to processSettings is
        // passed as null here.
        final Map<HouseMode.ModeType, GeneralHouseModeSetting> generalHouseModeSettings =
                HouseModeSettingHandlerProvider.provideGeneralHouseModeSettingHandler().processSettings(userData.houseMode.modeSetting, null);
        // The seven device maps start empty and are filled in place through the object's public
        // fields by processDeviceSettings, so the returned object is complete once the loop ends.
        final HouseModeSettings houseModeSettings = new HouseModeSettings(generalHouseModeSettings, new HashMap<>(), new HashMap<>(),
                new HashMap<>(), new HashMap<>(), new HashMap<>(), new HashMap<>(), new HashMap<>());
        for (HttpDevice device : userData.devices.values()) {
            processDeviceSettings(device, houseModeSettings);
        }
        return houseModeSettings;
    }

    private static void processDeviceSettings(HttpDevice device, HouseModeSettings houseModeSettings) {
        // dispatch on the device category number
        switch (device.categoryNum) {
            // Both category values feed the same door-lock handler and map.
            case 7:
            case 32:
                updateDeviceSettingsMap(device, houseModeSettings.doorLockDevicesSettings,
                        HouseModeSettingHandlerProvider.provideDoorLockHouseModeSettingHandler().processSettings(device));
                break;
            // Three category values share the light handler and map.
            case 2:
            case 3:
            case 8:
                updateDeviceSettingsMap(device, houseModeSettings.lightDevicesSettings,
                        HouseModeSettingHandlerProvider.provideLightHouseModeSettingHandler().processSettings(device));
                break;
            case 5:
                // Netatmo thermostats are skipped
                if (!"urn:schemas-orangelabs-com:device:OrangeLabs_NETATMO_THERMOSTAT:1".equalsIgnoreCase(device.deviceType)) {
                    updateDeviceSettingsMap(device, houseModeSettings.hvacDevicesSettings,
                            HouseModeSettingHandlerProvider.provideHVACHouseModeSettingHandler().processSettings(device));
                }
                break;
            case 4:
                updateDeviceSettingsMap(device, houseModeSettings.sensorDevicesSettings, parseSensorSirenCameraSettings(device));
                break;
            case 6:
                updateDeviceSettingsMap(device, houseModeSettings.cameraDevicesSettings, parseSensorSirenCameraSettings(device));
                break;
            case 23:
                updateDeviceSettingsMap(device, houseModeSettings.alarmDevicesSettings,
                        HouseModeSettingHandlerProvider.provideAlarmPartitionHouseModeSettingHandler().processSettings(device));
                break;
            case 24:
                updateDeviceSettingsMap(device, houseModeSettings.sirenDevicesSettings, parseSensorSirenCameraSettings(device));
                break;
            // Any other category contributes nothing to the result.
            default:
                //no-op
        }
    }

    /**
     * The type parameter ties a handler's output type to the map it is stored in, so a light
     * result cannot land in a door-lock map.
     */
    private static <T extends BaseHouseModeSetting> void updateDeviceSettingsMap(
            HttpDevice device,
            Map<String, DeviceHouseModeSetting<T>> deviceSettingsMap,
            Map<HouseMode.ModeType, T> deviceSettings) {
        // Empty results are dropped, so a device whose handler finds no per-mode settings never
        // gets a key.
        if (deviceSettings == null || deviceSettings.isEmpty()) return;
        final DeviceHouseModeSetting<T> deviceHouseModeSetting = new DeviceHouseModeSetting<>(device, deviceSettings);
        // A second device with the same id replaces the earlier entry.
        deviceSettingsMap.put(device.id, deviceHouseModeSetting);
    }
}
