/*
 * Immutable holder for a single email, which may be null.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

data class PasswordChanged(val email: String?)
