/*
 * One server entry read from JSON, built by Jackson through the annotated constructor. The role
 * field is a free string, and the ROLE_ constants list the role names this model defines for
 * matching against it. A server also records its OEM, country, city and host, plus the key of an
 * alternate server.
 */
package com.lordemex.data.service.mios.models.config;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ServerData {

  public static final String ROLE_PORTAL = "portal";
  public static final String ROLE_API_ClOUD = "api_cloud";
  public static final String ROLE_STORAGE = "storage";
  public static final String ROLE_LOG = "log";
  public static final String ROLE_AUTHA = "autha";
  public static final String ROLE_AUTHD = "authd";
  public static final String ROLE_RELAY = "relay";
  public static final String ROLE_SUPPORT = "support";
  public static final String ROLE_DEVICE = "device";
  public static final String ROLE_EVENT = "event";
  public static final String ROLE_ENERGY = "energy";
  public static final String ROLE_CLOUD = "cloud";
  public static final String ROLE_FIRMWARE = "firmware";
  public static final String ROLE_ACCOUNT = "account";

  /**
   * The keys are primitive longs, so under Jackson's default settings a key missing from the JSON
   * becomes 0 instead of null.
   */
  public final long serverPK;
  public final long oemPK;
  public final String role;
  public final long serverAltPK;
  public final long countryPK;
  public final String city;
  public final String host;

  /**
   * Each parameter binds to the capitalised JSON key named in its annotation, such as "PK_Server"
   * or "Host".
   */
  public ServerData(@JsonProperty("PK_Server") long serverPK,
                    @JsonProperty("PK_Oem") long oemPK,
                    @JsonProperty("Role") String role,
                    @JsonProperty("PK_Server_Alt") long serverAltPK,
                    @JsonProperty("PK_Country") long countryPK,
                    @JsonProperty("City") String city,
                    @JsonProperty("Host") String host) {
    this.serverPK = serverPK;
    this.oemPK = oemPK;
    this.role = role;
    this.serverAltPK = serverAltPK;
    this.countryPK = countryPK;
    this.city = city;
    this.host = host;
  }
}
