/*
 * Pairs one device, kept by ModeBase, with a list of alarm panel modes that callers fill and read
 * through the getter.
 */
package com.prilenia.backend.housemode;

import com.prilenia.backend.device.DeviceComponent;
import com.prilenia.backend.enums.AlarmPanelMode;

import java.util.ArrayList;

public class AlarmPanel extends ModeBase
{
	/**
	 * The 4 sets only the initial capacity, so the list starts empty and get(0) throws until
	 * entries are added.
	 */
	private ArrayList<AlarmPanelMode> m_Mode = new ArrayList<AlarmPanelMode>(4);

	public ArrayList<AlarmPanelMode> getM_Mode()
	{
		return m_Mode;
	}

	public void setM_Mode(ArrayList<AlarmPanelMode> m_Mode)
	{
		this.m_Mode = m_Mode;
	}

	public AlarmPanel(DeviceComponent device)
	{
		super(device);
	}
}
