/*
 * Base for the per-device mode holders: it stores the device they describe, which subclasses pass
 * up through their constructors.
 */
package com.prilenia.backend.housemode;

import com.prilenia.backend.device.DeviceComponent;

public class ModeBase
{
	private DeviceComponent device;

	public DeviceComponent getDevice() {
		return device;
	}

	public void setDevice(DeviceComponent device) {
		this.device = device;
	}

	public ModeBase(DeviceComponent device)
	{
		this.device = device;
	}
}
