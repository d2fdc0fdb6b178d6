/*
 * Describes one named argument bound from JSON: its data type, default value, allowed values or
 * allowed range, prefix and suffix text, and a values provider, each kept as a field with a plain
 * getter and setter.
 */
package com.prilenia.model.scenes;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Argument 
{
  /**
   * Stays null when the JSON has no allowedValueRange key, as do the other object fields.
   */
  @JsonProperty("allowedValueRange")
  AllowedValueRange allowedValueRange;

  @JsonProperty("allowedValues") 
  AllowedValuesList allowedValues; 

  @JsonProperty("dataType") 
  String dataType; 

  /**
   * A missing defaultValue key leaves this int at 0, so an explicit 0 looks the same as no value.
   */
  @JsonProperty("defaultValue") 
  int defaultValue; 

  @JsonProperty("name") 
  String name; 

  /**
   * Prefix and Suffix both extend Text, so each carries a text and a language tag.
   */
  @JsonProperty("prefix") 
  Prefix prefix; 

  @JsonProperty("suffix") 
  Suffix suffix; 

  @JsonProperty("valuesProvider") 
  ValuesProvider valuesProvider; 

  public AllowedValueRange getAllowedValueRange() { return allowedValueRange; } 
  public AllowedValuesList getAllowedValues() { return allowedValues; } 
  public String getDataType() { return dataType; } 
  public int getDefaultValue() { return defaultValue; } 
  public String getName() { return name; } 
  public Prefix getPrefix() { return prefix; } 
  public Suffix getSuffix() { return suffix; } 
  public ValuesProvider getValuesProvider() { return valuesProvider; } 
  public void setAllowedValueRange(AllowedValueRange allowedValueRange) { this.allowedValueRange = allowedValueRange; } 
  public void setAllowedValues(AllowedValuesList allowedValues) { this.allowedValues = allowedValues; } 
  public void setDataType(String dataType) { this.dataType = dataType; } 
  public void setDefaultValue(int defaultValue) { this.defaultValue = defaultValue; } 
  public void setName(String name) { this.name = name; } 
  public void setPrefix(Prefix prefix) { this.prefix = prefix; } 
  public void setSuffix(Suffix suffix) { this.suffix = suffix; } 
  public void setValuesProvider(ValuesProvider valuesProvider) { this.valuesProvider = valuesProvider; } 
}
