/*
 * Holds one control's group, type, top and left position as Strings, plus a String-keyed map of
 * DeviceControlState; with no constructor, every field is null until its setter runs.
 */
package com.prilenia.backend.device;

import java.io.Serializable;
import java.util.HashMap;

/**
 * <h1>Device Control Class</h1>
 * 
 * <p>This class implements Serializable interface which allows for serialization/marshalling
 * of data.
 */
public class DeviceControl implements Serializable
{

	private static final long serialVersionUID = 8386358430501564826L;
	//general ivars 
	private String m_sControlGroup;
	private String m_sControlType;
	private String m_sTop;
	private String m_sLeft;
	/**
	 * Returned and stored by reference with no copy, so edits made to the states through this map
	 * are shared with whoever passed the map in.
	 */
	private HashMap<String, DeviceControlState> m_StatesMap;
	
	//get & set methods
	public String getM_sControlGroup() {
		return m_sControlGroup;
	}
	public void setM_sControlGroup(String m_sControlGroup) {
		this.m_sControlGroup = m_sControlGroup;
	}
	public String getM_sControlType() {
		return m_sControlType;
	}
	public void setM_sControlType(String m_sControlType) {
		this.m_sControlType = m_sControlType;
	}
	public String getM_sTop() {
		return m_sTop;
	}
	public void setM_sTop(String m_sTop) {
		this.m_sTop = m_sTop;
	}
	public String getM_sLeft() {
		return m_sLeft;
	}
	public void setM_sLeft(String m_sLeft) {
		this.m_sLeft = m_sLeft;
	}
	public HashMap<String, DeviceControlState> getM_StatesMap() {
		return m_StatesMap;
	}
	public void setM_StatesMap(HashMap<String, DeviceControlState> m_statesMap) {
		m_StatesMap = m_statesMap;
	}
	
}
