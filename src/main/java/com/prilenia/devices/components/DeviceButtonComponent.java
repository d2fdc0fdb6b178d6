/*
 * Plain button control that only passes the device and its control to DeviceControlComponent and
 * inherits all of its behaviour.
 */
package com.prilenia.devices.components;

import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

public class DeviceButtonComponent extends DeviceControlComponent {
	private static final long serialVersionUID = 103L;

	public DeviceButtonComponent(DeviceWithStaticData deviceWithStaticData, DeviceControl deviceControl) {
		super(deviceWithStaticData, deviceControl);
	}
}
