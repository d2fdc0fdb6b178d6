/*
 * Pairs an id with a version and is Serializable, so it can be written with Java serialization.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

import java.io.Serializable

data class PluginAddonInfo(
    val id: String,
    val version: String
) : Serializable
