/*
 * Holds one language entry from JSON; the no-argument constructor lets it be created empty, and
 * LangKey binds to a private field with no accessor.
 */
package com.lordemex.data.service.mios.mqtt.models;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Model class for a language
 */
public class Language {
  public Language() {
  }

  @JsonProperty("PK_Language")
  public String pkLanguage;

  @JsonProperty("Description")
  public String description;

  @JsonProperty("GoogleTranslateKey")
  public String googleTranslateKey;

  @JsonProperty("LangKey")
  private String langKey;
}
