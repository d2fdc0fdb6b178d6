/*
 * Holds a UI broadcast's id and untyped result, with broadcastType defaulting to
 * BroadcastWs.ui_broadcast.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.BroadcastWs

data class RespBodyUiBroadcast(
    var id: String? = null,

    var broadcastType: BroadcastWs = BroadcastWs.ui_broadcast,

    var result: Any? = null
)
