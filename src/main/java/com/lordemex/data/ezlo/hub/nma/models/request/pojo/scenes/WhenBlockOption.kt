/*
 * Wraps the HubScenesMethod that a when block's options carry.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes

data class WhenBlockOption(val method: HubScenesMethod)
