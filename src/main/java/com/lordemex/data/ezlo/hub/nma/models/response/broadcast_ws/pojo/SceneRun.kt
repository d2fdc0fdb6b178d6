/*
 * Reports one run of a scene: its id, name, status, notification recipients and room.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

import java.io.Serializable

data class SceneRun(
    var scene_id: String,
    var scene_name: String,
    var status: String,
    var userNotification: Boolean,
    var notifications: List<String>,
    var room_id: String,
    var room_name: String
) : Serializable
