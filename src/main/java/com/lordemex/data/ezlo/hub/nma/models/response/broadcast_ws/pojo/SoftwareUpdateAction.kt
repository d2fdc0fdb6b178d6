/*
 * Describes one software update action; each field defaults to empty or zero, so it can be built
 * without arguments.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

import com.lordemex.data.ezlo.hub.nma.models.pojo.IResult

data class SoftwareUpdateAction(
    val operation: String = "",
    val snapshot: Int = 0,
    val source: String = "",
    val type: String = "",
    val version: String = ""
) : IResult
