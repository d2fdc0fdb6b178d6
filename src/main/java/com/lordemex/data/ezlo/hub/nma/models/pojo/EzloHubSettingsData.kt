/*
 * Moshi maps the dotted JSON keys onto these fields; each is nullable, so an absent key leaves it
 * null.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import com.squareup.moshi.Json
import java.io.Serializable

data class EzloHubSettingsData(
    @field:Json(name = "scale.temperature")
    val temperatureFormat: SimpleData?,
    @field:Json(name = "time.format")
    val timeFormat: SimpleData?,
    @field:Json(name = "date.format")
    val dateFormat: SimpleData?
) : IResult, Serializable
