/*
 * Carries two required strings, alarmsOffDevice and modeId, neither of which has a default.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

data class DisarmedSiren(val alarmsOffDevice: String,
                         val modeId: String)
