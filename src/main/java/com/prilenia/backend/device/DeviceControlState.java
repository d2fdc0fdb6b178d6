/*
 * Holds one state of a device control: four String fields and four sub-objects, two labels, a
 * display and a command. The constructor creates each sub-object, so their getters return non-null
 * until a setter replaces one, while the Strings stay null until set. clone() copies the holder
 * but not the sub-objects.
 */
package com.prilenia.backend.device;

import java.io.Serializable;

/**
 * <h1>Device state class</h1>
 * 
 * <p>Device control state data for use within the app.
 * 
 * <p>Implements serializable & cloneable interfaces.
 */
public class DeviceControlState implements Serializable, Cloneable
{
	private static final long serialVersionUID = -2719466957749850173L;
	
	//ivars 
	private String m_sControlGroup, m_sControlCode, m_sControlType, m_sStyle;
	/**
	 * m_pLabel and m_pLabelSymbol share a type but are built as separate instances, so changing
	 * one does not change the other.
	 */
	private DeviceControlState_Label m_pLabel, m_pLabelSymbol;
	private DeviceControlState_Display m_pDisplay;
	private DeviceControlState_Command m_pCommand;
	
	//constructor
	public DeviceControlState()
	{
		//objects
		m_pLabel = new DeviceControlState_Label();
		m_pDisplay = new DeviceControlState_Display();
		m_pCommand = new DeviceControlState_Command();
		m_pLabelSymbol = new DeviceControlState_Label();
	}
	
	//**********************************
	//Get & set methods
	//**********************************
	public String getM_sControlGroup() {
		return m_sControlGroup;
	}
	public void setM_sControlGroup(String m_sControlGroup) {
		this.m_sControlGroup = m_sControlGroup;
	}
	public String getM_sControlCode() {
		return m_sControlCode;
	}
	public void setM_sControlCode(String m_sControlCode) {
		this.m_sControlCode = m_sControlCode;
	}
	public DeviceControlState_Label getM_pLabel() {
		return m_pLabel;
	}
	public void setM_pLabel(DeviceControlState_Label m_pLabel) {
		this.m_pLabel = m_pLabel;
	}
	public DeviceControlState_Display getM_pDisplay() {
		return m_pDisplay;
	}
	public void setM_pDisplay(DeviceControlState_Display m_pDisplay) {
		this.m_pDisplay = m_pDisplay;
	}
	public DeviceControlState_Command getM_pCommand() {
		return m_pCommand;
	}
	public void setM_pCommand(DeviceControlState_Command m_pCommand) {
		this.m_pCommand = m_pCommand;
	}
	public DeviceControlState_Label getM_pLabelSymbol() {
		return m_pLabelSymbol;
	}
	public void setM_pLabelSymbol(DeviceControlState_Label m_pLabelSymbol) {
		this.m_pLabelSymbol = m_pLabelSymbol;
	}
	public String getM_sControlType() {
		return m_sControlType;
	}
	public void setM_sControlType(String m_sControlType) {
		this.m_sControlType = m_sControlType;
	}
	public String getM_sStyle() {
		return m_sStyle;
	}
	public void setM_sStyle(String m_sStyle) {
		this.m_sStyle = m_sStyle;
	}
	
	
	//================================================
	//Clone
	//================================================
	
	@Override
	public Object clone() throws CloneNotSupportedException
	{
	    // super.clone() is shallow, so the clone and the original point to the same label, display
	    // and command objects; changing a label's contents through one shows in the other, while
	    // replacing the label through a setter on one does not.
	    return super.clone();
	}

}
