/*
 * Holds the nested data object of a dashboard. Every field is nullable with a null default, so
 * absent JSON keys deserialize without error. The paired annotations keep the same names when
 * writing.
 */
package com.lordemex.data.service.mios.models.cloud.dashboard

import com.fasterxml.jackson.annotation.JsonProperty

data class DashboardData(
    @JsonProperty("isDefault")
    @get:JsonProperty("isDefault")
    val isDefault: Boolean? = null,
    @JsonProperty("entity_id")
    @get:JsonProperty("entity_id")
    val controllerId: String? = null,
    @JsonProperty("styleSettings")
    @get:JsonProperty("styleSettings")
    val styleSettingsContainer: StyleSettingsContainer? = null,
    @JsonProperty("template")
    @get:JsonProperty("template")
    val templateId: TemplateId? = null,
    @JsonProperty("template_data")
    @get:JsonProperty("template_data")
    val templateData: TemplateDataContainer? = null
)
