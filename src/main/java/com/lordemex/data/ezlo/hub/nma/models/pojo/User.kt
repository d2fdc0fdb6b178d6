/*
 * Holds a user's email, name, updated value, image id and optional profile.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class User(
    var email: String = "",
    var name: String = "",
    var updated: String = "",
    var imageId: String = "",
    val profile: String? = null
)
