/*
 * Holds one raw response body, keeping its result untyped as Any beside an optional error and
 * request body.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody

data class CommonRespBodyRaw(
    var error: Error? = null,
    var id: String = "",
    var msg_subclass: String = "",
    var requestBody: WsRequestBody? = null,
    var result: Any? = null
)
