/*
 * Holds mutable, serializable colour and location settings; every field has a default, so both
 * classes can be built with no arguments.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import java.io.Serializable

data class Properties(
    var ezloColor: String? = null,
    var ezloLocation: EzloLocation = EzloLocation()
) : IResult, Serializable {
    data class EzloLocation(
        var dstOffset: Int? = null,
        var rawOffset: Int? = null,
        var timeOffset: Int = 0,
        var latitude: Double? = null,
        var longitude: Double? = null,
        var timeZoneId: String? = null
    ) : IResult, Serializable
}
