/*
 * Describes one dashboard cell, including where it points and how it looks. Fields are all
 * nullable and default to null, and each JSON name is bound on both parameter and getter.
 */
package com.lordemex.data.service.mios.models.cloud.dashboard

import com.fasterxml.jackson.annotation.JsonProperty

data class DashboardElement (
    @JsonProperty("cell_id")
    @get:JsonProperty("cell_id")
    val cellId: Int? = null,
    @JsonProperty("title")
    @get:JsonProperty("title")
    val title: String? = null,
    @JsonProperty("target_entity")
    @get:JsonProperty("target_entity")
    val targetEntity: TargetEntity? = null,
    @JsonProperty("design_properties")
    @get:JsonProperty("design_properties")
    val designProperties: DesignProperties? = null
)
