/*
 * Carries one scene trigger: a DeviceComponent, a name, a template number, an enabled flag, start,
 * stop and day strings, a static event description and a list of Argument values. BackendWrapper
 * hands these out through cppGetSceneTrigger and takes them in cppTriggerSummary. The arguments
 * for a given trigger index can also be fetched one at a time with cppGetSceneArgument.
 */
package com.prilenia.backend.scene;

import com.prilenia.backend.device.DeviceComponent;
import com.prilenia.backend.device.StaticDeviceData_Event;

import java.io.Serializable;
import java.util.ArrayList;

public class Trigger implements Serializable
{
    /**
     * Explicit serial version id, also exposed through getSerialversionuid; changing it breaks
     * reading previously serialized triggers.
     */
    private static final long serialVersionUID = 500L;

    private DeviceComponent m_pDevice = null;
    /**
     * Strings default to empty rather than null, so concatenation and equals calls on a fresh
     * trigger do not meet null; the device and event references, by contrast, start as null.
     */
    private String m_sName = "";
    private int m_iTemplate = 0;
    private boolean m_bEnabled = true;
    private String m_start_time = "";
    private String m_stop_time = "";
    private String m_days_of_week = "";
    private StaticDeviceData_Event m_pStaticDeviceData_Event = null;
    /**
     * Starts as an empty list with capacity 0. The getter hands out this same list and the setter
     * stores the caller's reference, so changes made through either show up in the trigger.
     */
    private ArrayList<Argument> m_vectArgument = new ArrayList<>(0);

    public DeviceComponent getM_pDevice()
    {
        return m_pDevice;
    }

    public void setM_pDevice(DeviceComponent m_pDevice)
    {
        this.m_pDevice = m_pDevice;
    }

    public String getM_sName()
    {
        return m_sName;
    }

    public void setM_sName(String m_sName)
    {
        this.m_sName = m_sName;
    }

    public int getM_iTemplate()
    {
        return m_iTemplate;
    }

    public void setM_iTemplate(int m_iTemplate)
    {
        this.m_iTemplate = m_iTemplate;
    }
    
    public boolean isM_bEnabled()
    {
        return m_bEnabled;
    }
    
    public void setM_bEnabled(boolean m_bEnabled)
    {
        this.m_bEnabled = m_bEnabled;
    }
    
    public StaticDeviceData_Event getM_pStaticDeviceData_Event()
    {
        return m_pStaticDeviceData_Event;
    }
    
    public void setM_pStaticDeviceData_Event(StaticDeviceData_Event m_pStaticDeviceData_Event)
    {
        this.m_pStaticDeviceData_Event = m_pStaticDeviceData_Event;
    }
    
    public ArrayList<Argument> getM_vectArgument()
    {
        return m_vectArgument;
    }
    
    public void setM_vectArgument(ArrayList<Argument> m_vectArgument)
    {
        this.m_vectArgument = m_vectArgument;
    }
    
    public static long getSerialversionuid()
    {
        return serialVersionUID;
    }

    public String getM_start_time() {
        return m_start_time;
    }

    public void setM_start_time(String m_start_time) {
        this.m_start_time = m_start_time;
    }

    public String getM_stop_time() {
        return m_stop_time;
    }

    public void setM_stop_time(String m_stop_time) {
        this.m_stop_time = m_stop_time;
    }

    public String getM_days_of_week() {
        return m_days_of_week;
    }

    public void setM_days_of_week(String m_days_of_week) {
        this.m_days_of_week = m_days_of_week;
    }

    /**
     * Lists device, name, template, enabled flag, event and arguments, relying on their own
     * toString output; the start, stop and day strings are not included in the text.
     */
    @Override
    public String toString() {
        return "Trigger [" +
                "m_pDevice=" + m_pDevice +
                ", m_sName=" + m_sName +
                ", m_iTemplate=" + m_iTemplate +
                ", m_bEnabled=" + m_bEnabled +
                ", m_pStaticDeviceData_Event=" + m_pStaticDeviceData_Event +
                ", m_vectArgument=" + m_vectArgument +
                "]";
    }
}
