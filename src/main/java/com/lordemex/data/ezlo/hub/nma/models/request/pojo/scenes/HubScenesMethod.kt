/*
 * Pairs a scene method name with its args, which may be null.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes

data class HubScenesMethod(
    val name: String,
    val args: HubScenesArgs?,
)
