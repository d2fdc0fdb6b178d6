/*
 * Arms or disarms one sensor, siren or camera in one house mode. execute queries the house mode
 * settings and lets the subclass choose the device map in selectDevices, then looks up deviceId.
 * The new armed flag for modeType is merged into a copy of the device's per-mode settings, and the
 * result is serialized. The string is written through DeviceModeSettingUpdater.
 */
package com.lordemex.domain.housemode.device;

import com.lordemex.data.service.mios.http.controller.userdata.HouseModeSettings;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.DeviceHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.SensorSirenCameraHouseModeSetting;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.housemode.HouseModeSettingsQuery;
import com.lordemex.domain.housemode.config.HouseModeSerializer;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Controls armed state of sensors, sirens and cameras for certain house mode
 */
public abstract class ArmableDeviceModeSetter implements UseCase<Boolean> {
	private final boolean armed;
	private final String deviceId;
	private final HouseMode.ModeType modeType;

	ArmableDeviceModeSetter(boolean armed, String deviceId, HouseMode.ModeType modeType) {
		this.armed = armed;
		this.deviceId = deviceId;
		this.modeType = modeType;
	}

	private static void appendArmedState(StringBuilder sb, HouseMode.ModeType modeType, Map<HouseMode.ModeType, SensorSirenCameraHouseModeSetting> modes) {
		SensorSirenCameraHouseModeSetting currentModeSetting = modes.get(modeType);
		if (currentModeSetting != null) {
			// An armed mode appends A; a disarmed or missing mode appends nothing, so the string
			// marks only armed modes.
			if (currentModeSetting.isArmed) {
				sb.append("A");
			}
		}
	}

	private DeviceHouseModeSetting getDeviceSetting(Map<String, ? extends DeviceHouseModeSetting> settings) {
		return settings.get(deviceId);
	}

	private String buildSettingString(DeviceHouseModeSetting deviceSettings) {
		if (deviceSettings == null) {
			// An unknown device id fails the stream before any write.
			throw new RuntimeException();
		}

		// Copying first leaves the queried settings untouched.
		Map<HouseMode.ModeType, SensorSirenCameraHouseModeSetting> modes = new HashMap<>(deviceSettings.modeSettings);
		modes.put(modeType, new SensorSirenCameraHouseModeSetting(armed));

		return HouseModeSerializer.serialize((mode, sb) -> appendArmedState(sb, mode, modes));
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
				.map(this::selectDevices)
				.map(this::getDeviceSetting)
				.map(this::buildSettingString)
				.flatMap(this::updateDevice);
	}

	/**
	 * Returns the map from device id to per-mode settings that this setter edits; it runs on the
	 * io scheduler after the query.
	 */
	protected abstract Map<String, DeviceHouseModeSetting<SensorSirenCameraHouseModeSetting>> selectDevices(HouseModeSettings houseSettings);
}
