/*
 * Maps general dashboard style values to and from JSON with Jackson, using camelCase keys bound on
 * both parameter and getter.
 */
package com.lordemex.data.service.mios.models.cloud.dashboard

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field defaults to null when its key is absent; fontSize is a String here, unlike the Int
 * in StateStyleSettings.
 */
data class StyleSettings(
        @param:JsonProperty("useBackgroundImage") @get:JsonProperty("useBackgroundImage") val useBackgroundImage: Boolean? = null,
        @param:JsonProperty("backgroundImage") @get:JsonProperty("backgroundImage") val backgroundImage: String? = null,
        @param:JsonProperty("backgroundColor") @get:JsonProperty("backgroundColor") val backgroundColor: String? = null,
        @param:JsonProperty("fontFamily") @get:JsonProperty("fontFamily") val fontFamily: String? = null,
        @param:JsonProperty("fontSize") @get:JsonProperty("fontSize") val fontSize: String? = null
)
