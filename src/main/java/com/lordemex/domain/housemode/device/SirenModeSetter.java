/*
 * Arms or disarms a siren for one house mode by reusing the base class's read, merge, serialize
 * and write flow, supplying only the siren settings map.
 */
package com.lordemex.domain.housemode.device;

import com.lordemex.data.service.mios.http.controller.userdata.HouseModeSettings;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.DeviceHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.SensorSirenCameraHouseModeSetting;

import java.util.Map;

public class SirenModeSetter extends ArmableDeviceModeSetter {

	public SirenModeSetter(boolean armed, String deviceId, HouseMode.ModeType modeType) {
		super(armed, deviceId, modeType);
	}

	@Override
	protected Map<String, DeviceHouseModeSetting<SensorSirenCameraHouseModeSetting>> selectDevices(HouseModeSettings houseSettings) {
		// A device id missing from this map makes the base class fail the stream.
		return houseSettings.sirenDevicesSettings;
	}
}
