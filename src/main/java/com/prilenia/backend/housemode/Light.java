/*
 * Pairs one device, kept by ModeBase, with a list of light modes and a list of integer dim levels.
 * Both lists start empty, and callers fill and read them through the getters.
 */
package com.prilenia.backend.housemode;

import com.prilenia.backend.device.DeviceComponent;
import com.prilenia.backend.enums.LightMode;

import java.util.ArrayList;

public class Light extends ModeBase
{
	private ArrayList<LightMode> m_Mode = new ArrayList<LightMode>(4);
	/**
	 * The 4 sets only the initial capacity; nothing here ties this list's length to that of
	 * m_Mode.
	 */
	private ArrayList<Integer> m_cDimLevels = new ArrayList<Integer>(4);

	public ArrayList<LightMode> getM_Mode()
	{
		return m_Mode;
	}

	public void setM_Mode(ArrayList<LightMode> m_Mode)
	{
		this.m_Mode = m_Mode;
	}

	public ArrayList<Integer> getM_cDimLevels()
	{
		return m_cDimLevels;
	}

	public void setM_cDimLevels(ArrayList<Integer> m_cDimLevels)
	{
		this.m_cDimLevels = m_cDimLevels;
	}

	public Light(DeviceComponent device)
	{
		super(device);
	}
}
