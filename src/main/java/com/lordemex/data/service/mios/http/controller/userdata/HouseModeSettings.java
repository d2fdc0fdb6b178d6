/*
 * Holds one immutable snapshot of house-mode configuration: a general setting per mode type, plus
 * seven per-device maps keyed by String and grouped by device kind. The constructor stores the
 * given maps as they are. equals and hashCode walk all eight maps in the same fixed order, so two
 * snapshots built from equal data count as equal and hash alike.
 */
package com.lordemex.data.service.mios.http.controller.userdata;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.AlarmPartitionHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.DeviceHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.DoorLockHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.GeneralHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HVACHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.LightHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.SensorSirenCameraHouseModeSetting;

import java.util.Map;

public final class HouseModeSettings {

	//Non-null
	public final Map<HouseMode.ModeType, GeneralHouseModeSetting> houseModeSetting;

	//Non-null
	public final Map<String, DeviceHouseModeSetting<AlarmPartitionHouseModeSetting>> alarmDevicesSettings;

	//Non-null
	public final Map<String, DeviceHouseModeSetting<DoorLockHouseModeSetting>> doorLockDevicesSettings;

	//Non-null
	public final Map<String, DeviceHouseModeSetting<HVACHouseModeSetting>> hvacDevicesSettings;

	//Non-null
	public final Map<String, DeviceHouseModeSetting<LightHouseModeSetting>> lightDevicesSettings;

	//Non-null
	public final Map<String, DeviceHouseModeSetting<SensorSirenCameraHouseModeSetting>> sensorDevicesSettings;

	//Non-null
	public final Map<String, DeviceHouseModeSetting<SensorSirenCameraHouseModeSetting>> sirenDevicesSettings;

	//Non-null
	public final Map<String, DeviceHouseModeSetting<SensorSirenCameraHouseModeSetting>> cameraDevicesSettings;

	/**
	 * Takes every map by reference and checks none of them, so callers must pass non-null maps:
	 * equals and hashCode read each field without a null test.
	 */
	public HouseModeSettings(Map<HouseMode.ModeType, GeneralHouseModeSetting> houseModeSetting,
			Map<String, DeviceHouseModeSetting<AlarmPartitionHouseModeSetting>> alarmDevicesSettings,
			Map<String, DeviceHouseModeSetting<DoorLockHouseModeSetting>> doorLockDevicesSettings,
			Map<String, DeviceHouseModeSetting<HVACHouseModeSetting>> hvacDevicesSettings, Map<String, DeviceHouseModeSetting<LightHouseModeSetting>> lightDevicesSettings, Map<String, DeviceHouseModeSetting<SensorSirenCameraHouseModeSetting>> sensorDevicesSettings, Map<String, DeviceHouseModeSetting<SensorSirenCameraHouseModeSetting>> sirenDevicesSettings, Map<String, DeviceHouseModeSetting<SensorSirenCameraHouseModeSetting>> cameraDevicesSettings) {
		this.houseModeSetting = houseModeSetting;
		this.alarmDevicesSettings = alarmDevicesSettings;
		this.doorLockDevicesSettings = doorLockDevicesSettings;
		this.hvacDevicesSettings = hvacDevicesSettings;
		this.lightDevicesSettings = lightDevicesSettings;
		this.sensorDevicesSettings = sensorDevicesSettings;
		this.sirenDevicesSettings = sirenDevicesSettings;
		this.cameraDevicesSettings = cameraDevicesSettings;
	}

	@Override
	public boolean equals(Object o) {
		// The identity check skips comparing all eight maps when an instance is compared with
		// itself.
		if(this==o) return true;
		// instanceof also rejects null, so equals(null) returns false before any field is read.
		if(!(o instanceof HouseModeSettings)) return false;
		HouseModeSettings that = (HouseModeSettings)o;
		// Map.equals compares entries, so maps of different implementations or insertion order are
		// equal when they hold the same keys with equal values; the first mismatch returns at
		// once.
		if(!houseModeSetting.equals(that.houseModeSetting)) return false;
		if(!alarmDevicesSettings.equals(that.alarmDevicesSettings))
			return false;
		if(!doorLockDevicesSettings.equals(that.doorLockDevicesSettings))
			return false;
		if(!hvacDevicesSettings.equals(that.hvacDevicesSettings)) return false;
		if(!lightDevicesSettings.equals(that.lightDevicesSettings))
			return false;
		if(!sensorDevicesSettings.equals(that.sensorDevicesSettings))
			return false;
		if(!sirenDevicesSettings.equals(that.sirenDevicesSettings))
			return false;
		// Sensor, siren and camera maps share one value type but are compared separately, so the
		// same entry under a different kind makes the snapshots unequal.
		return cameraDevicesSettings.equals(that.cameraDevicesSettings);
	}

	@Override
	public int hashCode() {
		// This is a 31-multiplier hash over the same fields in the same order as equals, and int
		// overflow just wraps. Example: with all maps empty each Map.hashCode is 0, so result
		// stays 0. A nonzero hash h only in cameraDevicesSettings gives h, while the same h only
		// in houseModeSetting gives h times 31 to the seventh power, wrapped.
		int result = houseModeSetting.hashCode();
		result = 31*result+alarmDevicesSettings.hashCode();
		result = 31*result+doorLockDevicesSettings.hashCode();
		result = 31*result+hvacDevicesSettings.hashCode();
		result = 31*result+lightDevicesSettings.hashCode();
		result = 31*result+sensorDevicesSettings.hashCode();
		result = 31*result+sirenDevicesSettings.hashCode();
		result = 31*result+cameraDevicesSettings.hashCode();
		return result;
	}
}
