/*
 * Identifies a deleted scene by its id alone; it is Serializable.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

import java.io.Serializable

data class SceneDeleted(
    var _id: String
) : Serializable
