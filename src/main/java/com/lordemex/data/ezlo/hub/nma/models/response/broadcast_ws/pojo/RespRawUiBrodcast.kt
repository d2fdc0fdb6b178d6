/*
 * Carries a broadcast's optional id, its msg_subclass text and an untyped result.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

data class RespRawUiBrodcast(
    var id: String? = null,

    var msg_subclass: String = "",

    var result: Any? = null
)
