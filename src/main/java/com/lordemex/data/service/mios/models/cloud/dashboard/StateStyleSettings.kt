/*
 * Maps a dashboard state's display style to and from JSON with Jackson, binding each key on both
 * the constructor parameter and the getter so reading and writing agree.
 */
package com.lordemex.data.service.mios.models.cloud.dashboard

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys are snake_case except hideTitle and hideIcon; every field defaults to null, so absent keys
 * read as null, and fontSize is numeric.
 */
data class StateStyleSettings(
        @param:JsonProperty("use_background_image") @get:JsonProperty("use_background_image") val useBackgroundImage: Boolean? = null,
        @param:JsonProperty("background_image") @get:JsonProperty("background_image") val backgroundImage: String? = null,
        @param:JsonProperty("background_color") @get:JsonProperty("background_color") val backgroundColor: String? = null,
        @param:JsonProperty("font_color") @get:JsonProperty("font_color") val fontColor: String? = null,
        @param:JsonProperty("font_family") @get:JsonProperty("font_family") val fontFamily: String? = null,
        @param:JsonProperty("font_size") @get:JsonProperty("font_size") val fontSize: Int? = null,
        @param:JsonProperty("icon") @get:JsonProperty("icon") val icon: String? = null,
        @param:JsonProperty("icon_color") @get:JsonProperty("icon_color") val iconColor: String? = null,
        @param:JsonProperty("hideTitle") @get:JsonProperty("hideTitle") val hideTitle: Boolean? = null,
        @param:JsonProperty("hideIcon") @get:JsonProperty("hideIcon") val hideIcon: Boolean? = null
)
