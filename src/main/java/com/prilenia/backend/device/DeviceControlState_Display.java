/*
 * Holds the display settings of one control. These are service and variable names, current,
 * minimum and maximum values and an ID, all as strings, plus a position and size as four ints and
 * a range with a step. Nothing is parsed or checked, and each setter stores what it is given.
 */
package com.prilenia.backend.device;

import java.io.Serializable;

public class DeviceControlState_Display implements Serializable
{
	/**
	 * Fixed serialization version, so serialized instances stay readable while it is unchanged;
	 * altering it makes earlier serialized data fail to read back.
	 */
	private static final long serialVersionUID = -4754885571392325592L;

	private String m_sService;
	private String m_sVariable;
	private String m_sValue;
	private String m_sMaxValue;
	private String m_sMinValue;
	private String m_sID;
	
	/**
	 * These four fields have no access modifier, so code in the same package can read or write
	 * them without the getters.
	 */
	int top;
	int left;
	int width;
	int height;
	
	private String m_sRangeMin;
	private String m_sRangeMax;
	/**
	 * An int, unlike the string range bounds, and 0 until set.
	 */
	private int step;
	
	public String getM_sService() {
		return m_sService;
	}
	
	public void setM_sService(String m_sService) {
		this.m_sService = m_sService;
	}
	
	public String getM_sVariable() {
		return m_sVariable;
	}
	
	public void setM_sVariable(String m_sVariable) {
		this.m_sVariable = m_sVariable;
	}
	
	public String getM_sValue() {
		return m_sValue;
	}
	
	public void setM_sValue(String m_sValue) {
		this.m_sValue = m_sValue;
	}
	
	public String getM_sMaxValue() {
		return m_sMaxValue;
	}
	
	public void setM_sMaxValue(String m_sMaxValue) {
		this.m_sMaxValue = m_sMaxValue;
	}
	
	public String getM_sMinValue() {
		return m_sMinValue;
	}
	
	public void setM_sMinValue(String m_sMinValue) {
		this.m_sMinValue = m_sMinValue;
	}
	
	public String getM_sID() {
		return m_sID;
	}
	
	public void setM_sID(String m_sID) {
		this.m_sID = m_sID;
	}
	
	public int getTop() {
		return top;
	}
	public void setTop(int top) {
		this.top = top;
	}
	public int getLeft() {
		return left;
	}
	public void setLeft(int left) {
		this.left = left;
	}
	public int getWidth() {
		return width;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public int getHeight() {
		return height;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public void setM_sRangeMin(String m_sRangeMin) {
		this.m_sRangeMin = m_sRangeMin;
	}
	public String getM_sRangeMin() {
		return m_sRangeMin;
	}
	public String getM_sRangeMax() {
		return m_sRangeMax;
	}
	
	public void setM_sRangeMax(String m_sRangeMax) {
		this.m_sRangeMax = m_sRangeMax;
	}
	public int getStep() {
		return step;
	}
	public void setStep(int step) {
		this.step = step;
	}
}
