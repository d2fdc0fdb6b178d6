/*
 * Holds a required modeId plus two optional flags, disarmedDefault and protect, that default to
 * null.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

data class HouseModeChanged(
    val modeId: String,
    val disarmedDefault: Boolean? = null,
    val protect: Boolean? = null
)
