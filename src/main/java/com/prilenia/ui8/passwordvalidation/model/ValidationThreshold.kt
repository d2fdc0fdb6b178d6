/*
 * One strength-message threshold read from JSON by Jackson: a percentage paired with a language
 * tag and a color string.
 */
package com.prilenia.ui8.passwordvalidation.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class ValidationThreshold @JsonCreator constructor(
    @param:JsonProperty(value = "percent") val percent: Double,
    @param:JsonProperty(value = "langTag") val languageTag: String,
    @param:JsonProperty(value = "color") val color: String
)
