/*
 * Wraps a response's Language array; stays null if that key is missing.
 */
package com.lordemex.data.service.mios.http.controller.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class LanguageArray {
    @JsonProperty("Language")
    public ArrayList<Language> languages;
}
