package com.prilenia.model.scenes;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The numeric range an action argument accepts, bound from JSON by the property names below.
 */
public class AllowedValueRange 
{
  @JsonProperty("minimum") 
  int minimum; 

  @JsonProperty("maximum") 
  int maximum; 

  public int getMinimum() { return minimum; } 
  public int getMaximum() { return maximum; } 
}
