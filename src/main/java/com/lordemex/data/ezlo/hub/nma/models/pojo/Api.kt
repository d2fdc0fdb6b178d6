/*
 * Wraps a map from string keys to Method entries under devices.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class Api(
    val devices: Map<String, Method>
)
