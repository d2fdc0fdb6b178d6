/*
 * Pairs a list of actions with a scene group number, both bound from JSON keys.
 */
package com.prilenia.model.scenes;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SceneAction 
{
  @JsonProperty("actions")
  ActionsList actions;

  /**
   * Stays 0 when the sceneGroup key is absent.
   */
  @JsonProperty("sceneGroup") 
  int sceneGroup; 

  public ActionsList getActions() { return actions; } 
  public int getSceneGroup() { return sceneGroup; } 
  public void setActions(ActionsList actions) { this.actions = actions; } 
  public void setSceneGroup(int sceneGroup) { this.sceneGroup = sceneGroup; } 
}
