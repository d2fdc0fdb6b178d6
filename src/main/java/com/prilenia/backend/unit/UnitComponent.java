/*
 * Holds one unit's record as plain fields with getters and setters: four integer keys, a name,
 * five more strings and a boolean, plus one more int. BackendWrapper.cppGetUnitsList returns a
 * list of these. Unlike TimerComponent and Trigger, the class implements neither Serializable nor
 * Cloneable.
 */
package com.prilenia.backend.unit;

public class UnitComponent
{
    /**
     * No field has an initializer, so a new instance holds 0 for each int, null for each String
     * and false for the boolean until the setters run.
     */
    private int m_iPK_Device;
    private int m_iPK_Account;
    private int m_iPK_DeviceType;
    private int m_iPK_PermissionRole;
    private String m_sName;
    private String m_sMacAddress;
    /**
     * Each string is kept exactly as passed to its setter; nothing here checks its format, so
     * callers must supply whatever form the readers of these values expect.
     */
    private String m_sLocalIP;
    private String m_sRelayMain;
    private String m_sRelayBack;
    private String m_sMsisdn;
    private boolean m_bUsing_2G;
    /**
     * Stored and returned as given; this class applies no range check to it or to any other field.
     */
    private int m_ISecureModeConfirmation;

    public int getM_iPK_Device ()
    {
        return m_iPK_Device;
    }

    public void setM_iPK_Device ( int m_iPK_Device )
    {
        this.m_iPK_Device = m_iPK_Device;
    }

    public int getM_iPK_Account ()
    {
        return m_iPK_Account;
    }

    public void setM_iPK_Account ( int m_iPK_Account )
    {
        this.m_iPK_Account = m_iPK_Account;
    }

    public int getM_iPK_DeviceType ()
    {
        return m_iPK_DeviceType;
    }

    public void setM_iPK_DeviceType ( int m_iPK_DeviceType )
    {
    	this.m_iPK_DeviceType = m_iPK_DeviceType;
    }

    public int getM_iPK_PermissionRole ()
    {
        return m_iPK_PermissionRole;
    }

    public void setM_iPK_PermissionRole ( int m_iPK_PermissionRole )
    {
        this.m_iPK_PermissionRole = m_iPK_PermissionRole;
    }

    public String getM_sName ()
    {
        return m_sName;
    }

    public void setM_sName ( String m_sName )
    {
        this.m_sName = m_sName;
    }

    public String getM_sMacAddress ()
    {
        return m_sMacAddress;
    }

    public void setM_sMacAddress ( String m_sMacAddress )
    {
        this.m_sMacAddress = m_sMacAddress;
    }

    public String getM_sLocalIP ()
    {
        return m_sLocalIP;
    }

    public void setM_sLocalIP ( String m_sLocalIP )
    {
        this.m_sLocalIP = m_sLocalIP;
    }

    public String getM_sRelayMain ()
    {
        return m_sRelayMain;
    }

    public void setM_sRelayMain ( String m_sRelayMain )
    {
        this.m_sRelayMain = m_sRelayMain;
    }

    public String getM_sRelayBack ()
    {
        return m_sRelayBack;
    }

    public void setM_sRelayBack ( String m_sRelayBack )
    {
        this.m_sRelayBack = m_sRelayBack;
    }

    public String getM_sMsisdn ()
    {
        return m_sMsisdn;
    }

    public void setM_sMsisdn ( String m_sMsisdn )
    {
        this.m_sMsisdn = m_sMsisdn;
    }

  public boolean isM_bUsing_2G()
  {
    return m_bUsing_2G;
  }

  public void setM_bUsing_2G ( boolean m_bUsing_2G )
  {
    this.m_bUsing_2G = m_bUsing_2G;
  }

    public int getM_ISecureModeConfirmation ()
    {
        return m_ISecureModeConfirmation;
    }

    public void setM_ISecureModeConfirmation ( int m_ISecureModeConfirmation )
    {
        this.m_ISecureModeConfirmation = m_ISecureModeConfirmation;
    }
}
