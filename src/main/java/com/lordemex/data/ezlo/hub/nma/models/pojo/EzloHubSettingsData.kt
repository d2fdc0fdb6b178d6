package com.lordemex.data.ezlo.hub.nma.models.pojo

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * The Json names hold dots, so these keys map onto differently named Kotlin properties; each stays
 * null when absent.
 */
data class EzloHubSettingsData(
    @Json(name = "scale.temperature")
    val temperatureFormat: SimpleData?,
    @Json(name = "time.format")
    val timeFormat: SimpleData?,
    @Json(name = "date.format")
    val dateFormat: SimpleData?
) : IResult, Serializable
