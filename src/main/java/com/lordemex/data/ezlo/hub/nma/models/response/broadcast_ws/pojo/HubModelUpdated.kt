/*
 * Hub change events form a closed set of variants, so a when over them can be exhaustive.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

import com.lordemex.data.ezlo.hub.nma.models.pojo.Properties

/**
 * Variants pass no serial, so it starts empty until it is assigned.
 */
sealed class HubModelUpdated(
    open var serial: String = ""
) {

    class Description(val description: String) :
        HubModelUpdated()

    class State(
        var connected: Boolean,
        var media: String
    ) : HubModelUpdated()

    class Image(
        var imageId: String = ""
    ) : HubModelUpdated()


    class Location(
        var ezloLocation: Properties.EzloLocation? = null
    ) : HubModelUpdated()

    class Deleted(
        var reason: String = ""
    ) : HubModelUpdated()

    class Added(
        var description: String = ""
    ) : HubModelUpdated()

    /**
     * As the only data class, its equality compares isOnBattery and ignores serial.
     */
    data class PowerChanged(
        var isOnBattery: Boolean = false
    ) : HubModelUpdated()
}
