/*
 * Serializable holder for one argument: an argument number, a value and a comparison text, an
 * optional allowed-value object, optional event-argument data, and minimum and maximum values kept
 * as strings. Nothing here checks the value against the range or the allowed value; the fields are
 * only stored and returned.
 */
package com.prilenia.backend.scene;

import com.prilenia.backend.device.AllowedValue;
import com.prilenia.backend.device.StaticDeviceData_EventArg;

import java.io.Serializable;

public class Argument implements Serializable
{
    private static final long serialVersionUID = 600l;

    /**
     * Defaults to 1, not 0, so an Argument that is never set reports argument number 1.
     */
    private int m_iArgument = 1;
    /**
     * The value and comparison start as empty strings, so their getters return non-null until a
     * setter stores null. The allowed-value, event-argument, min and max fields start null.
     */
    private String m_sValue = "";
    private String m_sComparisson = "";
    private AllowedValue m_pAllowedValue;
    private StaticDeviceData_EventArg m_pStaticDeviceData_EventArg;
    private String m_sMinValue;
    private String m_sMaxValue;

    public Argument()
    {
    }

    public StaticDeviceData_EventArg getM_pStaticDeviceData_EventArg()
    {
        return m_pStaticDeviceData_EventArg;
    }

    public void setM_pStaticDeviceData_EventArg(
            StaticDeviceData_EventArg m_pStaticDeviceData_EventArg)
    {
        this.m_pStaticDeviceData_EventArg = m_pStaticDeviceData_EventArg;
    }

    public AllowedValue getM_pAllowedValue()
    {
        return m_pAllowedValue;
    }

    public void setM_pAllowedValue(AllowedValue m_pAllowedValue)
    {
        this.m_pAllowedValue = m_pAllowedValue;
    }

    public int getM_iArgument()
    {
        return m_iArgument;
    }

    public void setM_iArgument(int m_iArgument)
    {
        this.m_iArgument = m_iArgument;
    }

    public String getM_sValue()
    {
        return m_sValue;
    }

    public void setM_sValue(String m_sValue)
    {
        this.m_sValue = m_sValue;
    }

    public String getM_sComparisson()
    {
        return m_sComparisson;
    }

    public void setM_sComparisson(String m_sComparisson)
    {
        this.m_sComparisson = m_sComparisson;
    }

    /**
     * Static access to the serialization version constant, 600.
     */
    public static long getSerialversionuid()
    {
        return serialVersionUID;
    }

    public String getM_sMinValue()
    {
        return m_sMinValue;
    }

    public void setM_sMinValue(String m_sMinValue)
    {
        this.m_sMinValue = m_sMinValue;
    }

    public String getM_sMaxValue()
    {
        return m_sMaxValue;
    }

    public void setM_sMaxValue(String m_sMaxValue)
    {
        this.m_sMaxValue = m_sMaxValue;
    }
}
