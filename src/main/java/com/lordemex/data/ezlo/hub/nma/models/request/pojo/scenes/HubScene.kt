/*
 * Describes a whole scene, with its identity, flags, modes, notifications, actions and triggers.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Only group_id and user_notifications may be null; trigger, the only var, is stored under the
 * reserved word when.
 */
data class HubScene(
    val _id: String,
    val enabled: Boolean,
    val is_group: Boolean,
    val group_id: String?,
    val name: String,
    val parent_id: String,
    val house_modes: List<String>,
    val user_notifications: List<String>?,
    @Json(name = "then") val then: List<Then>,
    @field:Json(name = "when") var trigger: List<WhenTrigger>
) : Serializable
