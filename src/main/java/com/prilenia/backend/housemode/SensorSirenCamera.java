/*
 * Pairs a device with a list of armed flags. The class keeps its own device field, and the
 * overridden getter and setter use that field. ModeBase's copy is therefore filled only by the
 * constructor, and later setDevice calls do not reach it.
 */
package com.prilenia.backend.housemode;

import com.prilenia.backend.device.DeviceComponent;

import java.util.ArrayList;

public class SensorSirenCamera extends ModeBase
{
    private DeviceComponent device;
	
	/**
	 * Starts empty, so a flag must be added before any index is read.
	 */
	private ArrayList<Boolean> m_bIsArmed = new ArrayList<Boolean>(0);

	public ArrayList<Boolean> getM_bIsArmed()
	{
		return m_bIsArmed;
	}

	public void setM_bIsArmed(ArrayList<Boolean> m_bIsArmed)
	{
		this.m_bIsArmed = m_bIsArmed;
	}

    @Override
    public DeviceComponent getDevice() {
        return device;
    }

    @Override
    public void setDevice(DeviceComponent device) {
        this.device = device;
    }

    public SensorSirenCamera(DeviceComponent device)
	{
		super(device);
		// this class keeps its own device field, so fill it as well
		this.device = device;
	}
}
