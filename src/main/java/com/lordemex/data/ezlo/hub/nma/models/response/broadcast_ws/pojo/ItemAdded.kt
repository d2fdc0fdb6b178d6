/*
 * Holds the fields of an added item: only _id and name are non-null and default to empty, while
 * the rest stay null when absent.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

data class ItemAdded(
        var _id: String = "",
        var deviceId: String? = null,
        var deviceName: String? = null,
        var deviceArmed: Boolean? = null,
        var enum: List<String>? = null,
        var hasGetter: Boolean? = null,
        var hasSetter: Boolean? = null,
        var name: String = "",
        var show: Boolean? = null,
        var scale: String? = null,
        var valueType: String? = null,
        var valueFormatted: String? = null,
        var value: Any? = null,
        var userCodeRestriction: String? = null,
        var elementsMaxNumber: Int? = null,
        var valueMin: Float? = null,
        var valueMax: Float? = null,
)
