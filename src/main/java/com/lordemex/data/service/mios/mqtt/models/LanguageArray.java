package com.lordemex.data.service.mios.mqtt.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * Model class for array of {@link Language}
 */
public class LanguageArray {

  /**
   * Stays null when the "Language" key is absent from the JSON.
   */
  @JsonProperty("Language")
  public ArrayList<Language> languages;
}
