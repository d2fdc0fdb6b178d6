/*
 * Wraps the JSON array under the key "Server" as a list of ServerData, built through the
 * constructor.
 */
package com.lordemex.data.service.mios.models.config;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ServersList {

  public final List<ServerData> serversList;

  public ServersList(@JsonProperty("Server") List<ServerData> serversList) {
    this.serversList = serversList;
  }
}
