package com.prilenia.model.scenes;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One action of a scene group: the service and action names to call, its label and its arguments.
 */
public class Action
{
  @JsonProperty("action")
  String action;

  @JsonProperty("arguments")
  ArgumentsList arguments;

  @JsonProperty("label")
  Label label;

  @JsonProperty("serviceId")
  String serviceId;

  public String getAction() { return action; }
  public ArgumentsList getArguments() { return arguments; }
  public Label getLabel() { return label; }
  public String getServiceId() { return serviceId; }
  public void setAction(String action) { this.action = action; }
  public void setArguments(ArgumentsList arguments) { this.arguments = arguments; }
  public void setLabel(Label label) { this.label = label; }
  public void setServiceId(String serviceId) { this.serviceId = serviceId; }
}
