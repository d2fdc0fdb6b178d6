/*
 * Serializable description of one call to make on a device: a service name, an action name and
 * string arguments keyed by name. Its identifier is either a value set explicitly or, while none
 * is set, a form built from the service and action. Two actions with the same pair and no explicit
 * identifier therefore report the same identifier.
 */
package com.prilenia.backend.scene;

import com.prilenia.backend.device.DeviceComponent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Action implements Serializable
{
    private static final long serialVersionUID = 300l;
    private String identifier;
    private DeviceComponent m_pDevice;
    private String m_sService;
    private String m_sAction;
    /**
     * Starts as an empty HashMap; setM_mapArguments can put any Map implementation in its place.
     */
    private Map<String, String> m_mapArguments = new HashMap<String, String>(0);

    public DeviceComponent getM_pDevice()
    {
        return m_pDevice;
    }

    public void setM_pDevice(DeviceComponent m_pDevice)
    {
        this.m_pDevice = m_pDevice;
    }

    public String getM_sService()
    {
        return m_sService;
    }

    public void setM_sService(String m_sService)
    {
        this.m_sService = m_sService;
    }

    public String getM_sAction()
    {
        return m_sAction;
    }

    public void setM_sAction(String m_sAction)
    {
        this.m_sAction = m_sAction;
    }

    public Map<String, String> getM_mapArguments()
    {
        return m_mapArguments;
    }

    public void setM_mapArguments(Map<String, String> m_mapArguments)
    {
        this.m_mapArguments = m_mapArguments;
    }

    /**
     * The built form is not cached, so while identifier is null, later changes to the service or
     * action change what this returns.
     */
    public String getIdentifier()
    {
        if ( this.identifier == null )
        {
            return getIdentifier(this.m_sService, this.m_sAction);
        }

        return identifier;
    }

    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    /**
     * Joins the two parts with a fixed separator, so service "S" and action "A" give
     * "S-withAction-A". A null part becomes the text null through string concatenation.
     */
    public static String getIdentifier(String sService, String sAction)
    {
        return sService + "-withAction-" + sAction;
    }
}
