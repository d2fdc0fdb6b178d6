/*
 * Holds one dashboard target as Jackson reads and writes it: an object id, its type, and the id
 * and type of its parent entity. Each field has a JSON annotation on both the constructor
 * parameter and the getter, so reading and writing use the same snake_case key. A missing key
 * leaves its field null.
 */
package com.lordemex.data.service.mios.models.cloud.dashboard

import com.fasterxml.jackson.annotation.JsonProperty

@Suppress("Unused", "MagicNumber")
data class TargetEntity(
        @JsonProperty("object_id")
        @get:JsonProperty("object_id")
        val objectId: String? = null,
        @JsonProperty("type")
        @get:JsonProperty("type")
        val type: String? = null,
        @JsonProperty("parent_entity")
        @get:JsonProperty("parent_entity")
        val parentEntity: String? = null,
        @JsonProperty("parent_entity_type")
        @get:JsonProperty("parent_entity_type")
        val parentEntityType: String? = null) {

    /**
     * These are known string values for type and parentEntityType. Both fields are plain Strings,
     * so any other value still deserializes unchanged.
     */
    companion object {
        const val TYPE_DEVICE = "device"
        const val TYPE_SCENE = "scene"
        const val TYPE_ABSTRACT = "abstract"

        const val PARENT_ENTITY_TYPE_CLOUD = "cloud"
        const val PARENT_ENTITY_TYPE_CONTROLLER = "controller"
    }

}
