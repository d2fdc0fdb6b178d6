/*
 * Holds an installed plugin's numeric ID, its title and a remote-friendly flag, which is read
 * through an is-style getter.
 */
package com.prilenia.backend.device;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and any change to the
 * members alters it.
 */
public class InstalledPlugin implements Serializable
{
	private int m_iID;
	private String m_sTitle;
	private boolean m_bRemoteFriendly;
	
	public int getM_iID() {
		return m_iID;
	}
	
	public void setM_iID(int m_iID) {
		this.m_iID = m_iID;
	}
	
	public String getM_sTitle() {
		return m_sTitle;
	}
	
	public void setM_sTitle(String m_sTitle) {
		this.m_sTitle = m_sTitle;
	}

	public boolean isM_bRemoteFriendly()
	{
		return this.m_bRemoteFriendly;
	}
	
	public void setM_bRemoteFriendly(boolean m_bRemoteFriendly)
	{
		this.m_bRemoteFriendly = m_bRemoteFriendly;
	}

}
