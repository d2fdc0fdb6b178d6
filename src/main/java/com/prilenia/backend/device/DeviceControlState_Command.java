/*
 * Holds one command as a service name, an action name and a string-to-string parameter map, with
 * plain accessors and Java serialization.
 */
package com.prilenia.backend.device;

import java.io.Serializable;
import java.util.HashMap;

public class DeviceControlState_Command implements Serializable
{
	private static final long serialVersionUID = -6997553867040773853L;
	private String m_sService;
	private String m_sAction;
	/**
	 * Starts empty, and the getter returns this same map, so callers that put entries into it
	 * change this command directly.
	 */
	private HashMap<String,String> m_mapParameters = new HashMap<String,String>(0);
	
	public String getM_sService() {
		return m_sService;
	}
	
	public void setM_sService(String m_sService) {
		this.m_sService = m_sService;
	}
	
	public String getM_sAction() {
		return m_sAction;
	}
	
	public void setM_sAction(String m_sAction) {
		this.m_sAction = m_sAction;
	}
	
	public HashMap<String, String> getM_mapParameters() {
		return m_mapParameters;
	}
	
	public void setM_mapParameters(HashMap<String, String> m_mapParameters) {
		this.m_mapParameters = m_mapParameters;
	}	
}
