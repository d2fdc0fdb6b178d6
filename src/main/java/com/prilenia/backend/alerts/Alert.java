/*
 * Holds one alert record as a serializable bean in which every field has a plain getter and setter
 * with no checks. Fields other than checked and m_sThumbNailUrl are package-private, so code in
 * the same package can also write them directly. The constructor runs Refresh, which sets the long
 * and int fields to 0 and most String fields to an empty string, so those getters return "" rather
 * than null on a fresh object. m_PK_Alert, m_sContents and m_sThumbNailUrl are not touched by
 * Refresh and stay null until set.
 */
package com.prilenia.backend.alerts;

import java.io.Serializable;

public class Alert implements Serializable
{	
	/**
	 * Fixes the version of the serialized form; changing it makes previously serialized Alert
	 * objects fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 201L;
	long m_tTime;
	String m_PK_Alert, m_tPK_Notification;
	/**
	 * Refresh resets each of these ints to 0, so 0 is what an unset value reads as; the code gives
	 * no other default.
	 */
	int m_iAlertType, m_iSourceType, m_iArgument, m_iFileSize, m_iSeverity, m_iPK_Device, m_iRead;
	String m_tPK_Store;
	int m_iThumbnail;
	/**
	 * All twelve strings declared here are reset to "" by Refresh; m_sLocked is a String rather
	 * than a boolean, so callers compare its text.
	 */
	String m_sCode, m_sNewValue, m_sDescription, 
	m_sUsers, m_sStorageServer, m_sKey,
	m_sLocalDate, m_sIp, m_sLocked, m_sFileFormat,
	m_sDeviceID, m_sDeviceName;
	/**
	 * Unlike the strings above, Refresh does not reset this field, so it reads as null until
	 * setM_sContents is called.
	 */
	String m_sContents;
	/**
	 * Starts false and is left alone by Refresh; it is stored separately, and nothing here ties it
	 * to m_iRead.
	 */
	private boolean checked = false;
	private String m_sThumbNailUrl;

	//=========================================
	//Custom constructor 		    
	//=========================================
	public Alert()
	{
		// Refresh is package-private and can be called again from the same package to reuse an
		// object, but it leaves checked, m_PK_Alert, m_sContents and m_sThumbNailUrl as they were.
		Refresh();
	}

	//=========================================
	//Getter & Setter methods 
	//=========================================
	public long getM_tTime() {
		return m_tTime;
	}


	public void setM_tTime(long m_tTime) {
		this.m_tTime = m_tTime;
	}


	public String getM_PK_Alert() {
		return m_PK_Alert;
	}

	public void setM_PK_Alert(String m_PK_Alert) {
		this.m_PK_Alert = m_PK_Alert;
	}

	public String getM_tPK_Notification() {
		return m_tPK_Notification;
	}

	public void setM_tPK_Notification(String m_tPK_Notification) {
		this.m_tPK_Notification = m_tPK_Notification;
	}

	public int getM_iAlertType() {
		return m_iAlertType;
	}

	public void setM_iAlertType(int m_iAlertType) {
		this.m_iAlertType = m_iAlertType;
	}

	public int getM_iSourceType() {
		return m_iSourceType;
	}

	public void setM_iSourceType(int m_iSourceType) {
		this.m_iSourceType = m_iSourceType;
	}

	public int getM_iArgument() {
		return m_iArgument;
	}

	public void setM_iArgument(int m_iArgument) {
		this.m_iArgument = m_iArgument;
	}

	public int getM_iFileSize() {
		return m_iFileSize;
	}

	public void setM_iFileSize(int m_iFileSize) {
		this.m_iFileSize = m_iFileSize;
	}

	public int getM_iSeverity() {
		return m_iSeverity;
	}

	public void setM_iSeverity(int m_iSeverity) {
		this.m_iSeverity = m_iSeverity;
	}

	public int getM_iPK_Device() {
		return m_iPK_Device;
	}

	public void setM_iPK_Device(int m_iPK_Device) {
		this.m_iPK_Device = m_iPK_Device;
	}

	public int getM_iRead() {
		return m_iRead;
	}
	

	public void setM_iRead(int m_iRead) {
		this.m_iRead = m_iRead;
	}

	public String getM_tPK_Store() {
		return m_tPK_Store;
	}

	public void setM_tPK_Store(String m_tPK_Store) {
		this.m_tPK_Store = m_tPK_Store;
	}

	public int getM_iThumbnail() {
		return m_iThumbnail;
	}

	public void setM_iThumbnail(int m_iThumbnail) {
		this.m_iThumbnail = m_iThumbnail;
	}

	public String getM_sCode() {
		return m_sCode;
	}

	public void setM_sCode(String m_sCode) {
		this.m_sCode = m_sCode;
	}

	public String getM_sNewValue() {
		return m_sNewValue;
	}

	public void setM_sNewValue(String m_sNewValue) {
		this.m_sNewValue = m_sNewValue;
	}

	public String getM_sDescription() {
		return m_sDescription;
	}

	public void setM_sDescription(String m_sDescription) {
		this.m_sDescription = m_sDescription;
	}

	public String getM_sUsers() {
		return m_sUsers;
	}

	public void setM_sUsers(String m_sUsers) {
		this.m_sUsers = m_sUsers;
	}

	public String getM_sStorageServer() {
		return m_sStorageServer;
	}

	public void setM_sStorageServer(String m_sStorageServer) {
		this.m_sStorageServer = m_sStorageServer;
	}

	public String getM_sKey() {
		return m_sKey;
	}

	public void setM_sKey(String m_sKey) {
		this.m_sKey = m_sKey;
	}

	public String getM_sLocalDate() {
		return m_sLocalDate;
	}

	public void setM_sLocalDate(String m_sLocalDate) {
		this.m_sLocalDate = m_sLocalDate;
	}

	public String getM_sIp() {
		return m_sIp;
	}

	public void setM_sIp(String m_sIp) {
		this.m_sIp = m_sIp;
	}

	public String getM_sLocked() {
		return m_sLocked;
	}

	public void setM_sLocked(String m_sLocked) {
		this.m_sLocked = m_sLocked;
	}

	public String getM_sFileFormat() {
		return m_sFileFormat;
	}

	public void setM_sFileFormat(String m_sFileFormat) {
		this.m_sFileFormat = m_sFileFormat;
	}

	public String getM_sDeviceID() {
		return m_sDeviceID;
	}

	public void setM_sDeviceID(String m_sDeviceID) {
		this.m_sDeviceID = m_sDeviceID;
	}

	public String getM_sDeviceName() {
		return m_sDeviceName;
	}

	public void setM_sDeviceName(String m_sDeviceName) {
		this.m_sDeviceName = m_sDeviceName;
	}
	
	//=========================================
	//utility methods
	//=========================================
	
	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	
	public String getM_sThumbNailUrl() {
		return m_sThumbNailUrl;
	}

	public void setM_sThumbNailUrl(String m_sThumbNailUrl) {
		this.m_sThumbNailUrl = m_sThumbNailUrl;
	}
	
	public String getM_sContents() {
		return m_sContents;
	}

	public void setM_sContents(String m_sContents) {
		this.m_sContents = m_sContents;
	}

	//simple method to reset class vars
	void Refresh() 
	{
		//Long
		m_tTime=0;
		
		//Strings
		m_sDeviceName = m_sDeviceID = m_sFileFormat = m_sLocked = m_sIp = m_sLocalDate = m_sKey = 
				m_sStorageServer = m_sUsers = m_sDescription = m_sNewValue = m_sCode = "";

		//Ints
		m_iThumbnail = m_iRead = m_iPK_Device = m_iSeverity = m_iFileSize = m_iArgument
		= m_iSourceType = m_iAlertType = 0;
		
		//Objects 
		m_tPK_Notification = "";
		// The key strings m_tPK_Notification and m_tPK_Store are set to "" as well, but m_PK_Alert
		// is not, so a fresh Alert has a null alert key alongside empty notification and store
		// keys.
		m_tPK_Store = "";

	}
}
