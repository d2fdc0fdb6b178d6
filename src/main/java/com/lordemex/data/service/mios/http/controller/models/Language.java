/*
 * Describes one supported language; Jackson fills every field from its JSON key, including the
 * private langKey through its annotation.
 */
package com.lordemex.data.service.mios.http.controller.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Language {
    @JsonProperty("PK_Language")
    public String pkLanguage;
    @JsonProperty("Description")
    public String description;
    @JsonProperty("LangKey")
    private String langKey;
    @JsonProperty("GoogleTranslateKey")
    public String googleTranslateKey;
}
