/*
 * Wraps removed provisioning entries as plain strings; defaults to null when absent.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

data class ZwaveSmartStartProvisioningRemoved (
    val provisioning: List<String>? = null
)
