/*
 * Sets the HVAC mode, the temperature, or both for one device in one house mode, and writes the
 * device's full per-mode string. execute queries the house mode settings and looks up deviceId in
 * the HVAC map. The new entry for modeType is merged into a copy of the device's per-mode
 * settings, and the copy is serialized. The result is sent through DeviceModeSettingUpdater. A
 * null mode or null temperature keeps that part of the current entry.
 */
package com.lordemex.domain.housemode.device;

import android.text.TextUtils;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.DeviceHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HVACHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HVACMode;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.housemode.HouseModeSettingsQuery;
import com.lordemex.domain.housemode.config.HouseModeSerializer;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Controls settings for HVAC device and appends new setting to its settings
 */
public class HvacSettingSetter implements UseCase<Boolean> {
	private final String temperature;
	private final HVACMode hvacMode;
	private final String deviceId;
	private final HouseMode.ModeType modeType;

	public HvacSettingSetter(String temperature, HVACMode hvacMode, String deviceId, HouseMode.ModeType modeType) {
		this.temperature = temperature;
		this.hvacMode = hvacMode;
		this.deviceId = deviceId;
		this.modeType = modeType;
	}

	private static void appendSerializedMode(StringBuilder sb, HouseMode.ModeType modeType, Map<HouseMode.ModeType, HVACHouseModeSetting> modes) {
		HVACHouseModeSetting currentModeSetting = modes.get(modeType);
		if (currentModeSetting != null) {
			sb.append(currentModeSetting.mode.serializeCode == null ? "" : currentModeSetting.mode.serializeCode);
			// The temperature follows the code after a comma only when it is non-empty. For
			// example, code X with temperature 21 gives X,21, and an empty temperature gives just
			// X.
			if (!TextUtils.isEmpty(currentModeSetting.temperature)) {
				sb.append(",");
				sb.append(currentModeSetting.temperature);
			}
		}
	}

	private DeviceHouseModeSetting getDeviceSetting(Map<String, DeviceHouseModeSetting<HVACHouseModeSetting>> settings) {
		return settings.get(deviceId);
	}

	private String buildSettingString(DeviceHouseModeSetting<HVACHouseModeSetting> deviceSettings) {
		if (deviceSettings == null) {
			// A device missing from the HVAC map errors the Observable before any write.
			throw new RuntimeException();
		}
		// unchanged mode by default
		HVACHouseModeSetting currentModeSetting = deviceSettings.modeSettings.get(modeType);
		// Example: with hvacMode null and a stored entry of mode M and temperature 22, M is kept;
		// a given temperature of 20 then yields M with 20. With no stored entry and both inputs
		// null, the result is MODE_UNCHANGED with an empty temperature.
		HVACMode targetMode =  hvacMode == null ? currentModeSetting == null ? HVACMode.MODE_UNCHANGED : currentModeSetting.mode : hvacMode;
		String targetTemperature =  this.temperature == null ? currentModeSetting == null ? "" : currentModeSetting.temperature : this.temperature;

		Map<HouseMode.ModeType, HVACHouseModeSetting> modes = new HashMap<>(deviceSettings.modeSettings);
		modes.put(modeType, new HVACHouseModeSetting(targetMode, targetTemperature));

		return HouseModeSerializer.serialize((mode, sb) -> appendSerializedMode(sb, mode, modes));
	}

	private Observable<Boolean> updateDevice(String value) {
		return new DeviceModeSettingUpdater(value, deviceId, modeType)
				.execute();
	}

	@Override
	public Observable<Boolean> execute() {
		return new HouseModeSettingsQuery(1, true)
				.execute()
				.observeOn(rx.schedulers.Schedulers.io())
				.map(houseSettings -> houseSettings.hvacDevicesSettings)
				.map(this::getDeviceSetting)
				.map(this::buildSettingString)
				.flatMap(this::updateDevice);
	}
}
