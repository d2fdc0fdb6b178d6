/*
 * Jackson model of a design settings object. Snake_case keys such as background_color and
 * font_size map to camelCase properties. The keys on, off, armed, disarmed, tripped, cool, heat
 * and auto each hold a StateStyleSettings, and general holds a StyleSettings.
 */
package com.lordemex.data.service.mios.models.cloud.dashboard

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property is nullable and defaults to null, so DesignProperties() built with no arguments
 * has all of them null. fontSize is the only numeric field, and colours, fonts and the image stay
 * as plain strings, unparsed here.
 */
data class DesignProperties(
    @JsonProperty("background_image")
    val backgroundImage: String? = null,

    @JsonProperty("background_color")
    val backgroundColor: String? = null,

    @JsonProperty("font_color")
    val fontColor: String? = null,

    @JsonProperty("font_family")
    val fontFamily: String? = null,

    @JsonProperty("font_size")
    val fontSize: Int? = null,

    @JsonProperty("on")
    val onSettings: StateStyleSettings? = null,

    @JsonProperty("off")
    val offSettings: StateStyleSettings? = null,

    @JsonProperty("armed")
    val armedSettings: StateStyleSettings? = null,

    @JsonProperty("disarmed")
    val disarmedSettings: StateStyleSettings? = null,

    @JsonProperty("tripped")
    val trippedSettings: StateStyleSettings? = null,

    @JsonProperty("cool")
    val coolSettings: StateStyleSettings? = null,

    @JsonProperty("heat")
    val heatSettings: StateStyleSettings? = null,

    @JsonProperty("auto")
    val autoSettings: StateStyleSettings? = null,

    @JsonProperty("general")
    val generalSettings: StyleSettings?=null
)
