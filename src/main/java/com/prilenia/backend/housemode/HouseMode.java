/*
 * Holds one ModeSetting and seven maps from an integer key to a per-device mode object. Sensors,
 * sirens and cameras share the SensorSirenCamera type, while HVAC units, lights, door locks and
 * alarm panels each use their own ModeBase subclass. Nothing here fills or reads the maps. Callers
 * take a map through its getter and change it in place, because each getter returns the live map.
 * A setter replaces the whole map, so a reference taken before the call still points at the old
 * one.
 */
package com.prilenia.backend.housemode;

import android.annotation.SuppressLint;

import java.util.HashMap;

/**
 * This class represents all devices on the account and the modes they are
 * or may be set to
 *
 */
@SuppressLint("UseSparseArrays")
public class HouseMode
{
	/**
	 * Stays null until setM_ModeSetting is called; the constructor does not create one.
	 */
	private ModeSetting m_ModeSetting;
	/**
	 * The 0 sets only the initial capacity, so each map starts empty and grows as entries are put.
	 * Keys are boxed Integers, and the annotation on the class silences the Android lint hint to
	 * use SparseArray instead.
	 */
	private HashMap<Integer, SensorSirenCamera> m_mapSensor = new HashMap<Integer, SensorSirenCamera>(0);
	private HashMap<Integer, SensorSirenCamera> m_mapSiren = new HashMap<Integer, SensorSirenCamera>(0);
	private HashMap<Integer, SensorSirenCamera> m_mapCamera = new HashMap<Integer, SensorSirenCamera>(0);
	private HashMap<Integer, HVAC> m_mapHVAC = new HashMap<Integer, HVAC>(0);
	private HashMap<Integer, Light> m_mapLight = new HashMap<Integer, Light>(0);
	private HashMap<Integer, Doorlock> m_mapDoorlock = new HashMap<Integer, Doorlock>(0);
	private HashMap<Integer, AlarmPanel> m_mapAlamPanel = new HashMap<Integer, AlarmPanel>(0);

	public HouseMode()
	{
	}

	public ModeSetting getM_ModeSetting()
	{
		return m_ModeSetting;
	}

	public void setM_ModeSetting(ModeSetting m_ModeSetting)
	{
		this.m_ModeSetting = m_ModeSetting;
	}

	public HashMap<Integer, SensorSirenCamera> getM_mapSensor()
	{
		return m_mapSensor;
	}

	public void setM_mapSensor(HashMap<Integer, SensorSirenCamera> m_mapSensor)
	{
		this.m_mapSensor = m_mapSensor;
	}

	public HashMap<Integer, SensorSirenCamera> getM_mapSiren()
	{
		return m_mapSiren;
	}

	public void setM_mapSiren(HashMap<Integer, SensorSirenCamera> m_mapSiren)
	{
		this.m_mapSiren = m_mapSiren;
	}

	public HashMap<Integer, SensorSirenCamera> getM_mapCamera()
	{
		return m_mapCamera;
	}

	public void setM_mapCamera(HashMap<Integer, SensorSirenCamera> m_mapCamera)
	{
		this.m_mapCamera = m_mapCamera;
	}

	public HashMap<Integer, HVAC> getM_mapHVAC()
	{
		return m_mapHVAC;
	}

	public void setM_mapHVAC(HashMap<Integer, HVAC> m_mapHVAC)
	{
		this.m_mapHVAC = m_mapHVAC;
	}

	public HashMap<Integer, Light> getM_mapLight()
	{
		return m_mapLight;
	}

	public void setM_mapLight(HashMap<Integer, Light> m_mapLight)
	{
		this.m_mapLight = m_mapLight;
	}

	public HashMap<Integer, Doorlock> getM_mapDoorlock()
	{
		return m_mapDoorlock;
	}

	public void setM_mapDoorlock(HashMap<Integer, Doorlock> m_mapDoorlock)
	{
		this.m_mapDoorlock = m_mapDoorlock;
	}

	public HashMap<Integer, AlarmPanel> getM_mapAlamPanel()
	{
		return m_mapAlamPanel;
	}

	public void setM_mapAlamPanel(HashMap<Integer, AlarmPanel> m_mapAlamPanel)
	{
		this.m_mapAlamPanel = m_mapAlamPanel;
	}
}
