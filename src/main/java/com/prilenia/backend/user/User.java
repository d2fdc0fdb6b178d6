/*
 * Plain record of a user's key, name and level; BackendWrapper returns these in cppGetUsersMap and
 * accepts one in cppSaveModeSettingNotifyUser.
 */
package com.prilenia.backend.user;

public class User
{
    /**
     * Explicitly 0 until setM_iPK_User is called.
     */
    private int m_iPK_User = 0;
    private String m_sName;
    private int m_iLevel;

    public int getM_iPK_User ()
    {
        return m_iPK_User;
    }

    public void setM_iPK_User ( int m_iPK_User )
    {
        this.m_iPK_User = m_iPK_User;
    }

    public String getM_sName ()
    {
        return m_sName;
    }

    public void setM_sName ( String m_sName )
    {
        this.m_sName = m_sName;
    }

    public int getM_iLevel ()
    {
        return m_iLevel;
    }

    public void setM_iLevel ( int m_iLevel )
    {
        this.m_iLevel = m_iLevel;
    }
}
