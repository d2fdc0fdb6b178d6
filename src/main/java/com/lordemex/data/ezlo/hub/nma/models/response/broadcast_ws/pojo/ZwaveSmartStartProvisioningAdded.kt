/*
 * Wraps the list of added provisioning entries; a missing list stays null.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

data class ZwaveSmartStartProvisioningAdded (
    val provisioning: List<ProvisioningAddedInfo>? = null
)
