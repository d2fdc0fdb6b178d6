/*
 * Wraps the strings under the JSON key devices, empty by default, as an IResult.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import com.squareup.moshi.Json

data class DeviceCapableTriggers(
    @field:Json(name = "devices")
    var devices: List<String> = listOf() ) : IResult
