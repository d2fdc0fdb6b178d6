/*
 * Settings for one device, held as three boolean lists and a list of integer-keyed user maps. The
 * constructor pre-fills only m_mapUser, with four separate empty maps. The boolean lists start
 * empty, so a caller must add entries before reading any index. Getters return the live lists, and
 * setters replace them outright.
 */
package com.prilenia.backend.housemode;

import android.annotation.SuppressLint;

import com.prilenia.backend.device.DeviceComponent;
import com.prilenia.backend.user.User;

import java.util.ArrayList;
import java.util.HashMap;

public class ModeSetting extends ModeBase
{
	/**
	 * The 4 sets only the initial capacity; this list and the two below have size 0, and get(0)
	 * throws IndexOutOfBoundsException until values are added.
	 */
	private ArrayList<Boolean> m_bCustomSettings = new ArrayList<Boolean>(4);
	private ArrayList<Boolean> m_bNotifyCentralStation = new ArrayList<Boolean>(4);
	private ArrayList<Boolean> m_bNotifyAllUsers = new ArrayList<Boolean>(4);
	/**
	 * After construction this holds exactly four maps, so indexes 0 to 3 are valid; a list passed
	 * to setM_mapUser may have any size.
	 */
	private ArrayList<HashMap<Integer, User>> m_mapUser = new ArrayList<HashMap<Integer, User>>();

	public ArrayList<HashMap<Integer, User>> getM_mapUser()
	{
		return m_mapUser;
	}

	public void setM_mapUser(ArrayList<HashMap<Integer, User>> m_mapUser)
	{
		this.m_mapUser = m_mapUser;
	}

	public ArrayList<Boolean> getM_bCustomSettings()
	{
		return m_bCustomSettings;
	}

	public void setM_bCustomSettings(ArrayList<Boolean> m_bCustomSettings)
	{
		this.m_bCustomSettings = m_bCustomSettings;
	}

	public ArrayList<Boolean> getM_bNotifyCentralStation()
	{
		return m_bNotifyCentralStation;
	}

	public void setM_bNotifyCentralStation(ArrayList<Boolean> m_bNotifyCentralStation)
	{
		this.m_bNotifyCentralStation = m_bNotifyCentralStation;
	}

	public ArrayList<Boolean> getM_bNotifyAllUsers()
	{
		return m_bNotifyAllUsers;
	}

	public void setM_bNotifyAllUsers(ArrayList<Boolean> m_bNotifyAllUsers)
	{
		this.m_bNotifyAllUsers = m_bNotifyAllUsers;
	}

	/**
	 * Each of the four entries is a map of its own, so the users of one index do not show up at
	 * the others.
	 */
	@SuppressLint("UseSparseArrays")
    public ModeSetting(DeviceComponent device)
	{
		super(device);
		m_mapUser.add(new HashMap<Integer,User>());
		m_mapUser.add(new HashMap<Integer,User>());
		m_mapUser.add(new HashMap<Integer,User>());
		m_mapUser.add(new HashMap<Integer,User>());
	}
}
