package com.prilenia.model.scenes;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One action a device offers to scenes: the service and action names, its arguments and the label
 * shown for it, bound from JSON by the property names below.
 */
public class Action 
{
  @JsonProperty("serviceId") 
  String serviceId; 

  @JsonProperty("action") 
  String action; 

  @JsonProperty("arguments") 
  ArgumentsList arguments; 

  @JsonProperty("label") 
  Label label; 

  public String getServiceId() { return serviceId; } 
  public String getAction() { return action; } 
  public ArgumentsList getArguments() { return arguments; } 
  public Label getLabel() { return label; } 
}
