/*
 * Gathers the fixed description of one device type: a file name, icon and control strings, a scene
 * action list, maps of events, controls, control groups and scene groups, and a list of Condition
 * objects. Every getter returns the live field, so callers that change a returned map or list
 * change this object. Every setter replaces the reference outright.
 */
package com.prilenia.backend.device;

import android.annotation.SuppressLint;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.icons.Condition;

/**
 * Silences the Android lint hint to use SparseArray for the Integer-keyed maps below; HashMap is
 * kept, and it implements Serializable as the fields of this class must.
 */
@SuppressLint("UseSparseArrays")
public class StaticDeviceData implements Serializable
{
	/**
	 * Fixed serialization version; changing it stops earlier serialized copies from reading back.
	 */
	private static final long serialVersionUID = 106L;
	private String m_sFilename;
	private String m_sDefaultIcon;
	private String m_sStateIcons;
	private String m_sControl;
	private String m_sSceneActionList;
	/**
	 * The four maps start empty with capacity 0, so a fresh object returns empty maps rather than
	 * null.
	 */
	private HashMap<Integer, StaticDeviceData_Event> m_mapStaticDeviceData_Event = new HashMap<Integer, StaticDeviceData_Event>(0);
	private HashMap<String, DeviceControl> m_ControlsMap = new HashMap<String, DeviceControl>(0);
	private HashMap<Integer, ControlGroup> m_ControlGroupMap = new HashMap<Integer, ControlGroup>(0);
	private HashMap<Integer, SceneGroup> m_SceneGroupMap = new HashMap<Integer, SceneGroup>(0);
	/**
	 * Unlike the maps, this list has no initial value, so getM_listConditions returns null until
	 * the setter runs.
	 */
	private List<Condition> m_listConditions;
	
	public String getM_sFilename() {
		return m_sFilename;
	}
	
	public void setM_sFilename(String m_sFilename) {
		this.m_sFilename = m_sFilename;
	}
	
	public String getM_sDefaultIcon() {
		return m_sDefaultIcon;
	}
	
	public void setM_sDefaultIcon(String m_sDefaultIcon) {
		this.m_sDefaultIcon = m_sDefaultIcon;
	}
	
	public String getM_sStateIcons() {
		return m_sStateIcons;
	}
	
	public void setM_sStateIcons(String m_sStateIcons) {
		this.m_sStateIcons = m_sStateIcons;
	}
	
	public String getM_sControl() {
		return m_sControl;
	}
	
	public void setM_sControl(String m_sControl) {
		this.m_sControl = m_sControl;
	}
	
	public String getM_sSceneActionList() {
		return m_sSceneActionList;
	}
	
	public void setM_sSceneActionList(String m_sSceneActionList) {
		this.m_sSceneActionList = m_sSceneActionList;
	}
	
	public HashMap<Integer, StaticDeviceData_Event> getM_mapStaticDeviceData_Event() {
		return m_mapStaticDeviceData_Event;
	}
	
	public void setM_mapStaticDeviceData_Event(HashMap<Integer, StaticDeviceData_Event> m_mapStaticDeviceData_Event) {
		this.m_mapStaticDeviceData_Event = m_mapStaticDeviceData_Event;
	}
	
	public HashMap<String, DeviceControl> getM_ControlsMap() {
		return m_ControlsMap;
	}
	
	public void setM_ControlsMap(HashMap<String, DeviceControl> m_ControlsMap) {
		this.m_ControlsMap = m_ControlsMap;
	}
	
	public HashMap<Integer, ControlGroup> getM_ControlGroupMap() {
		return m_ControlGroupMap;
	}
	
	public void setM_ControlGroupMap(HashMap<Integer, ControlGroup> m_ControlGroupMap) {
		this.m_ControlGroupMap = m_ControlGroupMap;
	}
	
	public HashMap<Integer, SceneGroup> getM_SceneGroupMap() {
		return m_SceneGroupMap;
	}
	
	public void setM_SceneGroupMap(HashMap<Integer, SceneGroup> m_SceneGroupMap) {
		this.m_SceneGroupMap = m_SceneGroupMap;
	}
	
	public void setM_listConditions(List<Condition> m_listConditions) {
      this.m_listConditions = m_listConditions;
	}
	
	public List<Condition> getM_listConditions() {
      return m_listConditions;
	}
	
	
}
