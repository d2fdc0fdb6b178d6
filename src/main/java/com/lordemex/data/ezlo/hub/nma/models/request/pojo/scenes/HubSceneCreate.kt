/*
 * Holds the body for creating a hub scene: flags, names, house modes, optional notifications, the
 * action blocks serialized under the key "then" and the triggers serialized under "when".
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes

import com.squareup.moshi.Json

import java.io.Serializable

data class HubSceneCreate(
    val enabled: Boolean,
    val is_group: Boolean,
    val group_id: String?,
    val name: String,
    val parent_id: String,
    val house_modes: List<String>,
    val user_notifications: List<String>?,
    @Json(name = "then")
    val then: List<Then>,
    @field:Json(name = "when")
    var trigger: List<WhenTrigger>
) : Serializable
