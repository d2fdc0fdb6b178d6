/*
 * Stores a light setting for one device in one house mode and writes that device's full per-mode
 * string. execute queries the house mode settings and looks up deviceId in the light map. The
 * given LightHouseModeSetting for modeType goes into a copy of the device's per-mode settings, and
 * the copy is serialized. The string is passed to DeviceModeSettingUpdater.
 */
package com.lordemex.domain.housemode.device;

import android.text.TextUtils;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.DeviceHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.LightHouseModeSetting;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.housemode.HouseModeSettingsQuery;
import com.lordemex.domain.housemode.config.HouseModeSerializer;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class LightModeSetter implements UseCase<Boolean> {
	private final LightHouseModeSetting lightSetting;
	private final String deviceId;
	private final HouseMode.ModeType modeType;

	public LightModeSetter(LightHouseModeSetting lightSetting, String deviceId, HouseMode.ModeType modeType) {
		this.lightSetting = lightSetting;
		this.deviceId = deviceId;
		this.modeType = modeType;
	}

	private static void appendSerializedMode(StringBuilder sb, HouseMode.ModeType modeType, Map<HouseMode.ModeType, LightHouseModeSetting> modes) {
		LightHouseModeSetting currentModeSetting = modes.get(modeType);
		if (currentModeSetting != null) {
			// A mode with an empty or null serializeCode appends nothing, even when a dim level is
			// set.
			if (!TextUtils.isEmpty(currentModeSetting.mode.serializeCode)) {
				sb.append(currentModeSetting.mode.serializeCode);
				// A dim level of 0 is left out. For example, code X with dim level 50 gives X,50,
				// and with 0 gives just X.
				if (currentModeSetting.dimLevel != 0) {
					sb.append(",");
					sb.append(currentModeSetting.dimLevel);
				}
			}
		}

	}

	private DeviceHouseModeSetting getDeviceSetting(Map<String, ? extends DeviceHouseModeSetting> settings) {
		return settings.get(deviceId);
	}

	private String buildSettingString(DeviceHouseModeSetting deviceSettings) {
		if (deviceSettings == null) {
			// A device missing from the light map errors the Observable.
			throw new RuntimeException();
		}

		Map<HouseMode.ModeType, LightHouseModeSetting> modes = new HashMap<>(deviceSettings.modeSettings);
		// The given setting object is put into the map directly, not rebuilt.
		modes.put(modeType, lightSetting);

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
				.map(houseSettings -> houseSettings.lightDevicesSettings)
				.map(this::getDeviceSetting)
				.map(this::buildSettingString)
				.flatMap(this::updateDevice);
	}
}
