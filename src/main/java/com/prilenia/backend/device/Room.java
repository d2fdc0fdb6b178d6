/*
 * Holds a room's primary key and name, both with defaults, so a new Room has 0 and an empty name
 * rather than null.
 */
package com.prilenia.backend.device;

import java.io.Serializable;

public class Room implements Serializable
{
	private static final long serialVersionUID = 107L;

	  private int m_iPK_Room = 0;
	  private String m_sName = "";

	  public int getM_iPK_Room() {
	    return m_iPK_Room;
	  }
	  
	  public void setM_iPK_Room(int m_iPK_Room) {
	    this.m_iPK_Room = m_iPK_Room;
	  }
	  
	  public String getM_sName() {
	    return m_sName;
	  }
	  
	  public void setM_sName(String m_sName) {
	    this.m_sName = m_sName;
	  }
}
