/*
 * Groups the password rules, strength thresholds and language tag that Jackson reads from JSON.
 */
package com.prilenia.ui8.passwordvalidation.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class PasswordRestrictions @JsonCreator constructor(
    @param:JsonProperty(value = "validationRules") validationRules: List<ValidationRule>?,
    @param:JsonProperty(value = "strengthMessageThresholds") validationThresholds: List<ValidationThreshold>?,
    @param:JsonProperty(value = "validationLangTag") val validationLanguageTag: String)
{
    /**
     * A missing or null list becomes empty, so neither list is ever null for callers.
     */
    val validationRules: List<ValidationRule> = validationRules ?: emptyList()

    val validationThresholds: List<ValidationThreshold> = validationThresholds ?: emptyList()


}
