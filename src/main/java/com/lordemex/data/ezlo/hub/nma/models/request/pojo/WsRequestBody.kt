/*
 * Holds a request's id, its body as a string and its method name. Equality and hashing ignore the
 * id and the body.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import java.io.Serializable

data class WsRequestBody(
    val id: String,
    val requestBodyString: String,
    val reqMethod: String
) : Serializable {
    // Two bodies are equal when they carry the same request method
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WsRequestBody

        if (reqMethod != other.reqMethod) return false
        return true
    }

    /**
     * Agrees with equals, so two bodies with the same reqMethod but different ids or body text
     * collapse to one entry in a HashSet or as a HashMap key.
     */
    override fun hashCode(): Int {
        return reqMethod.hashCode()
    }

    override fun toString(): String {
        return "RequestBody(id='$id', requestBodyString='$requestBodyString', reqMethod='$reqMethod')"
    }
}
