/*
 * Plain record returned by BackendWrapper.cppGetUserInfo, holding user and account keys, username,
 * email, name, first name and a permission role key.
 */
package com.prilenia.backend.user;

public class UserInfo
{
  /**
   * No initializers: ints read 0 and strings read null until set, so a reader cannot tell an unset
   * key from a stored 0 here.
   */
  private int m_iPK_User;
  private int m_iPK_Account;
  private String m_sUsername;
  private String m_sEmail;
  private String m_sName;
  private String m_sFirstName;
  /**
   * Set only through setM_iPK_PermissionRole; BackendWrapper.cppGetUserPermissionRole separately
   * returns an int role for a given user id.
   */
  private int m_iPK_PermissionRole;
  
  public int getM_iPK_User ()
  {
    return m_iPK_User;
  }

  public void setM_iPK_User ( int m_iPK_User )
  {
    this.m_iPK_User = m_iPK_User;
  }

  public int getM_iPK_Account ()
  {
    return m_iPK_Account;
  }

  public void setM_iPK_Account ( int m_iPK_Account )
  {
    this.m_iPK_Account = m_iPK_Account;
  }

  public String getM_sUsername ()
  {
    return m_sUsername;
  }

  public void setM_sUsername ( String m_sUsername )
  {
    this.m_sUsername = m_sUsername;
  }

  public String getM_sEmail ()
  {
    return m_sEmail;
  }

  public void setM_sEmail ( String m_sEmail )
  {
    this.m_sEmail = m_sEmail;
  }

  public String getM_sName ()
  {
    return m_sName;
  }

  public void setM_sName ( String m_sName )
  {
    this.m_sName = m_sName;
  }

  public String getM_sFirstName ()
  {
    return m_sFirstName;
  }

  public void setM_sFirstName ( String m_sFirstName )
  {
    this.m_sFirstName = m_sFirstName;
  }

  public int getM_iPK_PermissionRole ()
  {
    return m_iPK_PermissionRole;
  }

  public void setM_iPK_PermissionRole ( int m_iPK_PermissionRole )
  {
    this.m_iPK_PermissionRole = m_iPK_PermissionRole;
  }
}
