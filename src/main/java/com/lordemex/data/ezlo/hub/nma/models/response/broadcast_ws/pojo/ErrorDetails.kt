/*
 * Holds an error code and message, both nullable, so either one may be absent.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

data class ErrorDetails(
    val code: Int?,
    val message: String?
)
