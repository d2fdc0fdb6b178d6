/*
 * Sets the door lock mode a device uses in one house mode and writes that device's full per-mode
 * setting. execute queries the house mode settings and finds deviceId in the door lock map. It
 * copies the device's per-mode settings, puts the new DoorLockHouseModeSetting for modeType into
 * the copy and serializes the result. The string, device id and mode type go to
 * DeviceModeSettingUpdater, whose Boolean is emitted.
 */
package com.lordemex.domain.housemode.device;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.DeviceHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.DoorLockHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.DoorLockMode;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.housemode.HouseModeSettingsQuery;
import com.lordemex.domain.housemode.config.HouseModeSerializer;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class DoorLockModeSetter implements UseCase<Boolean> {
	private final DoorLockMode doorLockMode;
	private final String deviceId;
	private final HouseMode.ModeType modeType;

	public DoorLockModeSetter(DoorLockMode doorlockMode, String deviceId, HouseMode.ModeType modeType) {
		this.doorLockMode = doorlockMode;
		this.deviceId = deviceId;
		this.modeType = modeType;
	}

	private static void appendSerializedMode(StringBuilder sb, HouseMode.ModeType modeType, Map<HouseMode.ModeType, DoorLockHouseModeSetting> modes) {
		DoorLockHouseModeSetting currentModeSetting = modes.get(modeType);
		if (currentModeSetting != null) {
			// A missing mode adds nothing and a null serializeCode adds an empty string, so only
			// modes with a code contribute characters.
			sb.append(currentModeSetting.mode.serializeCode == null ? "" : currentModeSetting.mode.serializeCode);
		}
	}

	private DeviceHouseModeSetting getDeviceSetting(Map<String, ? extends DeviceHouseModeSetting> settings) {
		return settings.get(deviceId);
	}

	private String buildSettingString(DeviceHouseModeSetting deviceSettings) {
		if (deviceSettings == null) {
			// A device missing from the door lock map errors the Observable, so no update is sent.
			throw new RuntimeException();
		}

		Map<HouseMode.ModeType, DoorLockHouseModeSetting> modes = new HashMap<>(deviceSettings.modeSettings);
		// Only modeType changes; every other mode's stored setting is serialized again unchanged
		// from the copied map.
		modes.put(modeType, new DoorLockHouseModeSetting(doorLockMode));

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
				.map(houseSettings -> houseSettings.doorLockDevicesSettings)
				.map(this::getDeviceSetting)
				.map(this::buildSettingString)
				.flatMap(this::updateDevice);
	}
}
