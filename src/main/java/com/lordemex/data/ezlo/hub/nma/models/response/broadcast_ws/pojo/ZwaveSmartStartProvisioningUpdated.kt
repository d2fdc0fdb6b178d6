/*
 * Wraps the list of updated provisioning entries; a missing list stays null.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

data class ZwaveSmartStartProvisioningUpdated (
    val provisioning: List<ProvisioningUpdatedInfo>? = null
)
