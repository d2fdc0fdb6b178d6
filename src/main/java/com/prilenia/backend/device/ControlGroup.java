/*
 * Holds three int fields (an id, a scene group and a single flag) as a serializable bean; each one
 * starts at 0.
 */
package com.prilenia.backend.device;

import java.io.Serializable;

public class ControlGroup implements Serializable
{
	private static final long serialVersionUID = -7073484506143665618L;
	private int id;
	private int scenegroup;
	/**
	 * Stored as an int rather than a boolean, so callers test its value themselves.
	 */
	private int isSingle;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getScenegroup() {
		return scenegroup;
	}
	public void setScenegroup(int scenegroup) {
		this.scenegroup = scenegroup;
	}
	public int getIsSingle() {
		return isSingle;
	}
	public void setIsSingle(int isSingle) {
		this.isSingle = isSingle;
	}
	
	
}
