/*
 * Describes one event argument: its data type, default value, name, comparison setting, prefix and
 * suffix texts each with its own language tag, a text, minimum and maximum values, and a list of
 * AllowedValue entries. All values are held as strings and none are converted or checked here, so
 * any parsing is left to the code that reads them.
 */
package com.prilenia.backend.device;

import java.io.Serializable;

public class StaticDeviceData_EventArg implements Serializable
{
	/**
	 * Fixed serialization version; changing it stops earlier serialized copies from reading back.
	 */
	private static final long serialVersionUID = 103L;
	private String m_sDataType;
	private String m_sDefaultValue;
	private String m_sName;
	private String m_sComparisson;
	private String m_sPrefix;
	/**
	 * Each prefix and suffix has a separate language tag field that is set and read on its own, so
	 * setting the text leaves the tag unchanged.
	 */
	private String m_sPrefix_LangTag;
	private String m_sSuffix;
	private String m_sSuffix_LangTag;
	private String m_sText;
	/**
	 * Starts as an empty ArrayList, and the getter returns it live, so adding through the getter
	 * fills this argument's own list.
	 */
	private java.util.ArrayList<AllowedValue> m_vectAllowedValue = new java.util.ArrayList<AllowedValue>(0);
	private String m_sMinValue;
	private String m_sMaxValue;
	
	public String getM_sDataType() {
		return m_sDataType;
	}
	
	public void setM_sDataType(String m_sDataType) {
		this.m_sDataType = m_sDataType;
	}
	
	public String getM_sDefaultValue() {
		return m_sDefaultValue;
	}
	
	public void setM_sDefaultValue(String m_sDefaultValue) {
		this.m_sDefaultValue = m_sDefaultValue;
	}
	
	public String getM_sName() {
		return m_sName;
	}
	
	public void setM_sName(String m_sName) {
		this.m_sName = m_sName;
	}
	
	public String getM_sComparisson() {
		return m_sComparisson;
	}
	
	public void setM_sComparisson(String m_sComparisson) {
		this.m_sComparisson = m_sComparisson;
	}
	
	public String getM_sPrefix() {
		return m_sPrefix;
	}
	
	public void setM_sPrefix(String m_sPrefix) {
		this.m_sPrefix = m_sPrefix;
	}
	
	public String getM_sSuffix() {
		return m_sSuffix;
	}
	
	public void setM_sSuffix(String m_sSuffix) {
		this.m_sSuffix = m_sSuffix;
	}
	
	public String getM_sText() {
		return m_sText;
	}
	
	public void setM_sText(String m_sText) {
		this.m_sText = m_sText;
	}
	
	public java.util.ArrayList<AllowedValue> getM_vectAllowedValue() {
		return m_vectAllowedValue;
	}
	
	public void setM_vectAllowedValue(java.util.ArrayList<AllowedValue> m_vectAllowedValue) {
		this.m_vectAllowedValue = m_vectAllowedValue;
	}
	
	public String getM_sPrefix_LangTag() {
		return m_sPrefix_LangTag;
	}
	
	public void setM_sPrefix_LangTag(String m_sPrefix_LangTag) {
		this.m_sPrefix_LangTag = m_sPrefix_LangTag;
	}
	
	public String getM_sSuffix_LangTag() {
		return m_sSuffix_LangTag;
	}
	
	public void setM_sSuffix_LangTag(String m_sSuffix_LangTag) {
		this.m_sSuffix_LangTag = m_sSuffix_LangTag;
	}
	
	public String getM_sMinValue() {
		return m_sMinValue;
	}
	
	public void setM_sMinValue(String m_sMinValue) {
		this.m_sMinValue = m_sMinValue;
	}
	
	public String getM_sMaxValue() {
		return m_sMaxValue;
	}
	
	public void setM_sMaxValue(String m_sMaxValue) {
		this.m_sMaxValue = m_sMaxValue;
	}
}
