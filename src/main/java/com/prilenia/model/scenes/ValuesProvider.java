package com.prilenia.model.scenes;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Names the device state (service and variable) whose value lists an argument's choices, and the
 * separator between keys and labels in that value.
 */
public class ValuesProvider
{
  @JsonProperty("separator")
  String separator;

  @JsonProperty("service")
  String service;

  @JsonProperty("variable")
  String variable;

  public String getSeparator() { return separator; }
  public String getService() { return service; }
  public String getVariable() { return variable; }
  public void setSeparator(String separator) { this.separator = separator; }
  public void setService(String service) { this.service = service; }
  public void setVariable(String variable) { this.variable = variable; }
}
