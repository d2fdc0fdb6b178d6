/*
 * Alarm-partition control that adds no behaviour of its own; it passes the device and its control
 * to DeviceCustomControlComponent and inherits everything.
 */
package com.prilenia.devices.components;

import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

public class DeviceAlarmPartitionComponent extends DeviceCustomControlComponent {
	private static final long serialVersionUID = 1491191165921944800L;

	public DeviceAlarmPartitionComponent(DeviceWithStaticData deviceWithStaticData, DeviceControl deviceControl) {
		super(deviceWithStaticData, deviceControl);
	}

}
