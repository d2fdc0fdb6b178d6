/*
 * Maps a flat JSON object of system information onto public String fields, each bound to its JSON
 * key by @JsonProperty. There is no declared constructor, so Jackson creates the object with the
 * implicit no-argument one and assigns the fields directly. Every value is held as a String, even
 * keys whose content may look numeric or boolean, so readers must parse those themselves. Any key
 * missing from the JSON leaves its field null.
 */
package com.lordemex.data.service.mios.models.account;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SysInfoModel {
  @JsonProperty("Server_Account")
  public String ServerAccount;

  @JsonProperty("Server_Device")
  public String ServerDevice;

  @JsonProperty("Server_Event")
  public String ServerEvent;

  /**
   * The JSON key begins with a digit, which a Java identifier cannot, so the field takes a
   * different name.
   */
  @JsonProperty("3g_wan_failover")
  public String WanFailover3G;

  @JsonProperty("account")
  public String account;

  @JsonProperty("auth_user")
  public String authuser;

  @JsonProperty("ergykey")
  public String ergykey;

  @JsonProperty("failsafe_tunnels")
  public String failsafeTunnels;

  @JsonProperty("firmware_version")
  public String firmwareVersion;

  @JsonProperty("hwaddr")
  public String hwaddr;

  @JsonProperty("installation_number")
  public String installationNumber;

  @JsonProperty("language")
  public String language;

  @JsonProperty("manual_version")
  public String manualVersion;

  @JsonProperty("platform")
  public String platform;

  @JsonProperty("radisabled")
  public String radisabled;

  @JsonProperty("raemail")
  public String raemail;

  @JsonProperty("rapass")
  public String rapass;

  @JsonProperty("raport")
  public String raport;

  @JsonProperty("rauser")
  public String rauser;

  @JsonProperty("remote_only")
  public String remoteOnly;

  @JsonProperty("secure_unit")
  public String secureUnit;

  @JsonProperty("skin")
  public String skin;

  @JsonProperty("terminal_disabled")
  public String terminalDisabled;

  @JsonProperty("ui_language")
  public String uiLanguage;

  @JsonProperty("zwave_homeid")
  public String zwaveHomeId;

  @JsonProperty("zwave_locale")
  public String zwaveLocale;

  @JsonProperty("zwave_version")
  public String zwaveVersion;

  @JsonProperty("full_platform")
  public String fullPlatform;

  /**
   * The relay keys, like the other Server_ keys, are kept as raw strings with no parsing.
   */
  @JsonProperty("Server_Relay")
  public String ServerRelay;

  @JsonProperty("Server_Relay_Alt")
  public String ServerRelayAlt;

  @JsonProperty("Server_Relay_InUse")
  public String ServerRelayInUse;

  @JsonProperty("Server_Log")
  public String ServerLog;

  @JsonProperty("Server_Storage")
  public String ServerStorage;

  @JsonProperty("Server_Autha")
  public String ServerAutha;

  @JsonProperty("Server_Authd")
  public String ServerAuthd;

  @JsonProperty("Server_Firmware")
  public String ServerFirmware;

  @JsonProperty("Server_Support")
  public String ServerSupport;

  @JsonProperty("timezone")
  public String timezone;

}
