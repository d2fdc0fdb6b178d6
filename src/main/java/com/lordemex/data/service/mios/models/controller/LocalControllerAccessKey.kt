/*
 * Carries a controller, user, password and key hash for Jackson JSON. Each property is annotated
 * on both the constructor parameter and the getter, so reading and writing use the same field
 * names.
 */
package com.lordemex.data.service.mios.models.controller

import com.fasterxml.jackson.annotation.JsonProperty

data class LocalControllerAccessKey(
    @JsonProperty("controller") @get:JsonProperty("controller")
    val controller: String,
    @JsonProperty("user") @get:JsonProperty("user")
    val user: String,
    @JsonProperty("password") @get:JsonProperty("password")
    val password: String,
    @JsonProperty("keyHash") @get:JsonProperty("keyHash")
    val keyHash: String
)
