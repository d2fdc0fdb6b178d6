package com.prilenia.backend.housemode;

import com.prilenia.backend.device.DeviceComponent;

/**
 * Holds a thermostat (HVAC) device of a house mode.
 */
public class HVAC extends ModeBase
{
	public HVAC(DeviceComponent device)
	{
		super(device);
	}
}
