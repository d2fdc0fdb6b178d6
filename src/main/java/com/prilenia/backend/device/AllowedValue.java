/*
 * Holds one entry made of a key, a value, display text and a language tag as four String fields
 * with plain accessors; no constructor sets them, so each reads null until its setter runs.
 */
package com.prilenia.backend.device;

import java.io.Serializable;

public class AllowedValue implements Serializable {
	
	/**
	 * Must stay fixed so that earlier serialized instances can still be read.
	 */
	private static final long serialVersionUID = 104L;
	private String m_sKey;
	private String m_sValue;
	private String m_sText;
	private String m_sLangTag;
	
	public String getM_sKey() {
		return m_sKey;
	}
	public void setM_sKey(String m_sKey) {
		this.m_sKey = m_sKey;
	}
	public String getM_sValue() {
		return m_sValue;
	}
	public void setM_sValue(String m_sValue) {
		this.m_sValue = m_sValue;
	}
	public String getM_sText() {
		return m_sText;
	}
	public void setM_sText(String m_sText) {
		this.m_sText = m_sText;
	}
	public String getM_sLangTag() {
		return m_sLangTag;
	}
	public void setM_sLangTag(String m_sLangTag) {
		this.m_sLangTag = m_sLangTag;
	}
}
