/*
 * Models one dashboard record whose nested data object is a DashboardData. Every property is
 * nullable and defaults to null, so JSON with missing keys still deserializes.
 */
package com.lordemex.data.service.mios.models.cloud.dashboard

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Annotating both the constructor parameter and the getter makes deserialization and serialization
 * use the same snake_case key.
 */
data class Dashboard (
    @JsonProperty("name")
    @get:JsonProperty("name")
    val name: String? = null,
    @JsonProperty("last_modified")
    @get:JsonProperty("last_modified")
    val lastModifiedTimestamp: String? = null,
    @JsonProperty("entity_type")
    @get:JsonProperty("entity_type")
    val entityType: String? = null,
    @JsonProperty("entity_uuid")
    @get:JsonProperty("entity_uuid")
    val entityUuid: String? = null,
    @JsonProperty("data")
    @get:JsonProperty("data")
    val data: DashboardData? = null
) {
    companion object {
        /**
         * These are the string values entityType is compared against.
         */
        const val ENTITY_TYPE_CONTROLLER = "controller"
        const val ENTITY_TYPE_GROUP = "group"
    }
}
