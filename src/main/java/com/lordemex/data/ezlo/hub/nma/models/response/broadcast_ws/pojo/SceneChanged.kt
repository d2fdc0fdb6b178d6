/*
 * Carries one scene from a broadcast and reuses the request-side Then and WhenTrigger types for
 * its actions and triggers; it is Serializable.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo

import com.squareup.moshi.Json
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.Then
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.WhenTrigger

import java.io.Serializable

data class SceneChanged(
    var _id: String,
    var enabled: Boolean,
    var is_group: Boolean,
    var group_id: String?,
    var name: String,
    var parent_id: String,
    val house_modes: List<String>,
    var user_notifications: List<String>?,
    @Json(name = "then")
    var then: List<Then>,
    @field:Json(name = "when")
    var trigger: List<WhenTrigger>
) : Serializable
