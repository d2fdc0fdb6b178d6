/*
 * Sets the alarm partition mode a device uses in one house mode and writes that device's full
 * per-mode setting. execute queries the house mode settings and picks this device from the alarm
 * device map. It copies the device's per-mode settings, replaces the entry for modeType with the
 * new partition mode and serializes the merged map. The string, device id and mode type then go to
 * DeviceModeSettingUpdater, whose Boolean result is emitted.
 */
package com.lordemex.domain.housemode.device;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.AlarmPartitionHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.AlarmPartitionMode;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.DeviceHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.housemode.HouseModeSettingsQuery;
import com.lordemex.domain.housemode.config.HouseModeSerializer;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class AlarmPartitionModeSetter implements UseCase<Boolean> {
	private final AlarmPartitionMode alarmPartitionMode;
	private final String deviceId;
	private final HouseMode.ModeType modeType;

	public AlarmPartitionModeSetter(com.lordemex.data.service.mios.models.controller.userdata.http.housemode.AlarmPartitionMode mode, String deviceId, HouseMode.ModeType modeType) {
		this.alarmPartitionMode = mode;
		this.deviceId = deviceId;
		this.modeType = modeType;
	}

	private static void appendSerializedMode(StringBuilder sb, HouseMode.ModeType modeType, Map<HouseMode.ModeType, AlarmPartitionHouseModeSetting> modes) {
		AlarmPartitionHouseModeSetting currentModeSetting = modes.get(modeType);
		if (currentModeSetting != null) {
			// A mode with no setting appends nothing, and a null serializeCode appends an empty
			// string.
			sb.append(currentModeSetting.mode.serializeCode == null ? "" : currentModeSetting.mode.serializeCode);
		}
	}

	private DeviceHouseModeSetting getDeviceSetting(Map<String, ? extends DeviceHouseModeSetting> settings) {
		return settings.get(deviceId);
	}

	private String buildSettingString(DeviceHouseModeSetting deviceSettings) {
		if (deviceSettings == null) {
			// A device missing from the alarm map errors the Observable here, so nothing is
			// written.
			throw new RuntimeException();
		}

		// The copy leaves the queried settings unchanged while the new entry overrides only
		// modeType; every other mode keeps its stored value.
		Map<HouseMode.ModeType, AlarmPartitionHouseModeSetting> modes = new HashMap<>(deviceSettings.modeSettings);
		modes.put(modeType, new AlarmPartitionHouseModeSetting(alarmPartitionMode));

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
				.map(houseSettings -> houseSettings.alarmDevicesSettings)
				.map(this::getDeviceSetting)
				.map(this::buildSettingString)
				.flatMap(this::updateDevice);
	}
}
