/*
 * Addresses a body to one controller and names the class expected in reply.
 */
package com.lordemex.data.ezlo.models

data class ControllerRequest<T>(
        val id: String,
        val controllerId: String,
        val body: T,
        val responseType: Class<*>,
        val isRelayOnly: Boolean = false
)
