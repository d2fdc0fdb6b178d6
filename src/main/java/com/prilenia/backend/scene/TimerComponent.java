/*
 * Holds one timer's settings as plain fields with getters and setters: a name, several string
 * schedule fields, an integer type, an enabled flag and two long run stamps. It is serializable
 * and cloneable, and BackendWrapper both returns it from cppGetSceneTimer and takes it in
 * cppTimmerSummary.
 */
package com.prilenia.backend.scene;

import java.io.Serializable;

public class TimerComponent implements Serializable, Cloneable
{
    /**
     * Fixed so serialized instances stay readable across builds; changing it makes previously
     * serialized data fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 800;

    private String m_sName;
    private String m_sInterval;
    private String m_sDaysOfWeek;
    private String m_sDaysOfMonth;
    private String m_sAbsoluteTime;
    private String m_sTime;
    private int m_iType;
    /**
     * A new timer counts as enabled until setM_bEnabled(false) is called.
     */
    private boolean m_bEnabled = true;
    /**
     * Both run stamps start at 0 and keep that value until a setter stores another.
     */
    private long m_tLastRun = 0;
    private long m_tNextRun = 0;

    public String getM_sName()
    {
        return m_sName;
    }

    public void setM_sName(String m_sName)
    {
        this.m_sName = m_sName;
    }

    public String getM_sInterval()
    {
        return m_sInterval;
    }

    public void setM_sInterval(String m_sInterval)
    {
        this.m_sInterval = m_sInterval;
    }

    public String getM_sDaysOfWeek()
    {
        return m_sDaysOfWeek;
    }

    public void setM_sDaysOfWeek(String m_sDaysOfWeek)
    {
        this.m_sDaysOfWeek = m_sDaysOfWeek;
    }

    public String getM_sDaysOfMonth()
    {
        return m_sDaysOfMonth;
    }

    public void setM_sDaysOfMonth(String m_sDaysOfMonth)
    {
        this.m_sDaysOfMonth = m_sDaysOfMonth;
    }

    public String getM_sAbsoluteTime()
    {
        return m_sAbsoluteTime;
    }

    public void setM_sAbsoluteTime(String m_sAbsoluteTime)
    {
        this.m_sAbsoluteTime = m_sAbsoluteTime;
    }

    public String getM_sTime()
    {
        return m_sTime;
    }

    public void setM_sTime(String m_sTime)
    {
        this.m_sTime = m_sTime;
    }

    public int getM_iType()
    {
        return m_iType;
    }

    public void setM_iType(int m_iType)
    {
        this.m_iType = m_iType;
    }

    public boolean isM_bEnabled()
    {
        return m_bEnabled;
    }

    public void setM_bEnabled(boolean m_bEnabled)
    {
        this.m_bEnabled = m_bEnabled;
    }

    public long getM_tLastRun()
    {
        return m_tLastRun;
    }

    public void setM_tLastRun(long m_tLastRun)
    {
        this.m_tLastRun = m_tLastRun;
    }

    public long getM_tNextRun()
    {
        return m_tNextRun;
    }

    public void setM_tNextRun(long m_tNextRun)
    {
        this.m_tNextRun = m_tNextRun;
    }

    /**
     * Object.clone gives a field-by-field copy, and implementing Cloneable is what keeps it from
     * throwing; since every field is a primitive or an immutable String, the copy shares no
     * mutable state with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }
}
