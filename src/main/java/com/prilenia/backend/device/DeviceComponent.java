/*
 * Holds the data for one device as a mutable bean that can be serialized or copied with clone().
 * Defaults come only from the constructor and the field initializers: m_iStatus starts at -1, the
 * other ints at 0 and the booleans at false. m_sIcon and m_sPnp start as "", while every other
 * String, both maps, the room and the static data start as null. Getters and setters pass object
 * references through unchanged, so a map read through getM_mapVariables is the live one and
 * editing it changes this component.
 */
package com.prilenia.backend.device;

import android.annotation.SuppressLint;

import java.io.Serializable;
import java.util.HashMap;

import com.lordemex.data.service.mios.models.controller.userdata.http.status.Job;

/**
 * <h1>Device component class</h1> 
 * Our device component implements cloneable and serializable interfaces which allows for
 * quick cloning of objects and serialization.
 */
@SuppressLint("UseSparseArrays")
public class DeviceComponent implements Serializable, Cloneable
{
	
	/**
	 * Serializing a component whose Room, StaticDeviceData or Job values are non-null succeeds
	 * only if those classes are Serializable too; this number must stay fixed for earlier streams
	 * to be read.
	 */
	private static final long serialVersionUID = 100L;
	//instance vars
	private HashMap<String, HashMap<String, String>> m_mapVariables;
	/**
	 * The UseSparseArrays lint check flags a HashMap with Integer keys, and the class-level
	 * SuppressLint keeps this HashMap. m_mapVariables above maps a String to an inner
	 * String-to-String map, and like this map it stays null until a setter supplies one.
	 */
	private HashMap<Integer, Job> m_mapJob;
	/**
	 * Kept separately from m_iPK_Room; setting one does not update the other.
	 */
	private Room m_pRoom;
	private StaticDeviceData m_pStaticDeviceData=null;
	private String m_sAltId, m_sDeviceType, m_sDevJsonFilename, m_sModel, m_sManufacturer, m_sName, 
	m_sIP, m_sMac, m_sUsername, m_sPassword, m_sTooltip, m_sIcon, m_sDynamicIcon, m_sDynamicIconParams, m_sPnp;
	/**
	 * m_iStatus defaults to -1 while every other int here defaults to 0, so an unset status can be
	 * told apart from a status of 0, but for the other ints it cannot.
	 */
	private int m_iPK_Device=0, m_iPK_Room=0, m_iPK_Plugin=0, m_iPK_Device_Parent=0, m_iCategory=0, m_iSubCategory=0,
	m_iStatus=-1, m_iPK_KitDevice=0;
	private boolean m_bInvisible=false, m_bHidden=false, m_bDisabled=false, m_bFavorite=false;
	
	
	//============================================================
	//Simple constructor sets room and static device data to null, icon and pnp to ""
	//============================================================
	public DeviceComponent() 
	{
		// Repeats the null defaults and sets m_sIcon and m_sPnp to "", so those two getters return
		// null only if a caller sets null.
		m_pRoom=null;
		m_pStaticDeviceData = null;
		m_sIcon = m_sPnp = "";
	}
		
	
	//**********************************
    // get & set methods
    //**********************************
	public int getM_iPK_Device() {
		return m_iPK_Device;
	}
	public void setM_iPK_Device(int m_iPK_Device) {
		this.m_iPK_Device = m_iPK_Device;
	}
	public int getM_iPK_Room() {
		return m_iPK_Room;
	}
	public void setM_iPK_Room(int m_iPK_Room) {
		this.m_iPK_Room = m_iPK_Room;
	}
	public int getM_iPK_Plugin() {
		return m_iPK_Plugin;
	}
	public void setM_iPK_Plugin(int m_iPK_Plugin) {
		this.m_iPK_Plugin = m_iPK_Plugin;
	}
	public int getM_iPK_Device_Parent() {
		return m_iPK_Device_Parent;
	}
	public void setM_iPK_Device_Parent(int m_iPK_Device_Parent) {
		this.m_iPK_Device_Parent = m_iPK_Device_Parent;
	}
	public int getM_iCategory() {
		return m_iCategory;
	}
	public void setM_iCategory(int m_iCategory) {
		this.m_iCategory = m_iCategory;
	}
	public int getM_iSubCategory() {
		return m_iSubCategory;
	}
	public void setM_iSubCategory(int m_iSubCategory) {
		this.m_iSubCategory = m_iSubCategory;
	}
	public int getM_iStatus() {
		return m_iStatus;
	}
	public void setM_iStatus(int m_iStatus) {
		this.m_iStatus = m_iStatus;
	}
	public int getM_iPK_KitDevice() {
		return m_iPK_KitDevice;
	}
	public void setM_iPK_KitDevice(int m_iPK_KitDevice) {
		this.m_iPK_KitDevice = m_iPK_KitDevice;
	}
	public String getM_sName() {
		return m_sName;
	}
	public void setM_sName(String m_sName) {
		this.m_sName = m_sName;
	}
	public String getM_sAltId() {
		return m_sAltId;
	}
	public void setM_sAltId(String m_sAltId) {
		this.m_sAltId = m_sAltId;
	}
	public String getM_sDeviceType() {
		return m_sDeviceType;
	}
	public void setM_sDeviceType(String m_sDeviceType) {
		this.m_sDeviceType = m_sDeviceType;
	}
	public String getM_sDevJsonFilename() {
		return m_sDevJsonFilename;
	}
	public void setM_sDevJsonFilename(String m_sDevJsonFilename) {
		this.m_sDevJsonFilename = m_sDevJsonFilename;
	}
	public String getM_sManufacturer() {
		return m_sManufacturer;
	}
	public void setM_sManufacturer(String m_sManufacturer) {
		this.m_sManufacturer = m_sManufacturer;
	}
	public String getM_sModel() {
		return m_sModel;
	}
	public void setM_sModel(String m_sModel) {
		this.m_sModel = m_sModel;
	}
	public String getM_sIP() {
		return m_sIP;
	}
	public void setM_sIP(String m_sIP) {
		this.m_sIP = m_sIP;
	}
	public String getM_sMac() {
		return m_sMac;
	}
	public void setM_sMac(String m_sMac) {
		this.m_sMac = m_sMac;
	}
	public String getM_sUsername() {
		return m_sUsername;
	}
	public void setM_sUsername(String m_sUsername) {
		this.m_sUsername = m_sUsername;
	}
	public String getM_sPassword() {
		return m_sPassword;
	}
	public void setM_sPassword(String m_sPassword) {
		this.m_sPassword = m_sPassword;
	}
	public String getM_sTooltip() {
		return m_sTooltip;
	}
	public void setM_sTooltip(String m_sTooltip) {
		this.m_sTooltip = m_sTooltip;
	}
	public boolean isM_bInvisible() {
		return m_bInvisible;
	}
	public void setM_bInvisible(boolean m_bInvisible) {
		this.m_bInvisible = m_bInvisible;
	}
	public boolean isM_bHidden() {
		return m_bHidden;
	}
	public void setM_bHidden(boolean m_bHidden) {
		this.m_bHidden = m_bHidden;
	}
	public boolean isM_bDisabled() {
		return m_bDisabled;
	}
	public void setM_bDisabled(boolean m_bDisabled) {
		this.m_bDisabled = m_bDisabled;
	}
	public boolean isM_bFavorite() {
		return m_bFavorite;
	}
	public void setM_bFavorite(boolean m_bFavorite) {
		this.m_bFavorite = m_bFavorite;
	}
	public HashMap<String, HashMap<String, String>> getM_mapVariables() {
		// Returns the stored map itself rather than a copy, and the result is null until
		// setM_mapVariables runs.
		return m_mapVariables;
	}
	public void setM_mapVariables(
			HashMap<String, HashMap<String, String>> m_mapVariables) {
		// Keeps the caller's map by reference, so later changes the caller makes to that map show
		// through this component.
		this.m_mapVariables = m_mapVariables;
	}
	public HashMap<Integer, Job> getM_mapJob() {
		return m_mapJob;
	}
	public void setM_mapJob(HashMap<Integer, Job> m_mapJob) {
		this.m_mapJob = m_mapJob;
	}
	public Room getM_pRoom() {
		return m_pRoom;
	}
	public void setM_pRoom(Room m_pRoom) {
		this.m_pRoom = m_pRoom;
	}
	public StaticDeviceData getM_pStaticDeviceData() {
		return m_pStaticDeviceData;
	}
	public void setM_pStaticDeviceData(StaticDeviceData m_pStaticDeviceData) {
		this.m_pStaticDeviceData = m_pStaticDeviceData;
	}
	public String getM_sIcon() {
		return m_sIcon;
	}
	public void setM_sIcon(String m_sIcon) {
		this.m_sIcon = m_sIcon;
	}
	public String getM_sDynamicIcon() {
		return m_sDynamicIcon;
	}
	public void setM_sDynamicIcon(String m_sDynamicIcon) {
		this.m_sDynamicIcon = m_sDynamicIcon;
	}
	public String getM_sDynamicIconParams() {
		return m_sDynamicIconParams;
	}
	public void setM_sDynamicIconParams(String m_sDynamicIconParams) {
		this.m_sDynamicIconParams = m_sDynamicIconParams;
	}
	public void setM_sPnp(String m_sPnp) {
		this.m_sPnp = m_sPnp;
	}
	public String getM_sPnp() {
		return m_sPnp;
	}
	
	//================================================
	//Clone
	//================================================
	
	@Override
	public Object clone() throws CloneNotSupportedException
	{
	    // Object.clone makes a shallow copy: primitives and String references are copied, but the
	    // clone shares the same two HashMaps, Room and StaticDeviceData with the original, so
	    // editing a map through either object changes both. super.clone does not throw
	    // CloneNotSupportedException here because the class implements Cloneable.
	    return super.clone();
	}
}
