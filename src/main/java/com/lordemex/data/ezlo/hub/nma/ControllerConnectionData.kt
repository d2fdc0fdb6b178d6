/*
 * Holds a controller's connection URL and an optional access key hash.
 */
package com.lordemex.data.ezlo.hub.nma

data class ControllerConnectionData(
    val url: String,
    val accessKeyHash: String?
)
