/*
 * Pairs a text with a language tag string, as a serializable holder with a getter and setter for
 * each.
 */
package com.prilenia.backend.device;

import java.io.Serializable;

public class DeviceControlState_Label implements Serializable
{
	private static final long serialVersionUID = 1722991414643655682L;

	private String m_sLangTag;
	private String m_sText;
	
	public String getM_sLangTag() {
		return m_sLangTag;
	}
	
	public void setM_sLangTag(String m_sLangTag) {
		this.m_sLangTag = m_sLangTag;
	}
	
	public String getM_sText() {
		return m_sText;
	}
	
	public void setM_sText(String m_sText) {
		this.m_sText = m_sText;
	}
}
