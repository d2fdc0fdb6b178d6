package com.prilenia.model.scenes;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Where an action argument's choices come from: a device state variable of a service whose value
 * lists the choices split by the separator; bound from JSON by the property names below.
 */
public class ValuesProvider 
{
  @JsonProperty("service") 
  String service; 

  @JsonProperty("variable") 
  String variable; 

  @JsonProperty("separator") 
  String separator; 

  public String getService() { return service; } 
  public String getVariable() { return variable; } 
  public String getSeparator() { return separator; } 
}
