/*
 * Describes one device event by service, ID, label and language tag strings, plus a map of its
 * arguments keyed by Integer.
 */
package com.prilenia.backend.device;

import java.io.Serializable;
import java.util.HashMap;

public class StaticDeviceData_Event implements Serializable
{
	private static final long serialVersionUID = 105L;
	private String m_sService;
	private String m_sID;
	private String m_sLabel;
	private String m_sLangTag;
	/**
	 * Starts empty, and the getter returns this same map, so entries put through it belong to this
	 * event. The setter may swap in another map or null.
	 */
	private HashMap<Integer, StaticDeviceData_EventArg> m_mapStaticDeviceData_EventArg = new HashMap<Integer, StaticDeviceData_EventArg>(0);
	
	public String getM_sLabel() {
		return m_sLabel;
	}
	
	public void setM_sLabel(String m_sLabel) {
		this.m_sLabel = m_sLabel;
	}
	
	public String getM_sService() {
		return m_sService;
	}
	
	public void setM_sService(String m_sService) {
		this.m_sService = m_sService;
	}
	
	public HashMap<Integer, StaticDeviceData_EventArg> getM_mapStaticDeviceData_EventArg() {
		return m_mapStaticDeviceData_EventArg;
	}
	
	public void setM_mapStaticDeviceData_EventArg(HashMap<Integer, StaticDeviceData_EventArg> m_mapStaticDeviceData_EventArg) {
		this.m_mapStaticDeviceData_EventArg = m_mapStaticDeviceData_EventArg;
	}
	
	public String getM_sLangTag() {
		return m_sLangTag;
	}
	
	public void setM_sLangTag(String m_sLangTag) {
		this.m_sLangTag = m_sLangTag;
	}
	
	public String getM_sID() {
		return m_sID;
	}
	
	public void setM_sID(String m_sID) {
		this.m_sID = m_sID;
	}
}
