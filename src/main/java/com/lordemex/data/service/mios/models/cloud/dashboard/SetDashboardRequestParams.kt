package com.lordemex.data.service.mios.models.cloud.dashboard

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Contains request parameters for sending to Cloud Service in order to operate dashboard
 *
 * @param uuid - unique identifier for a dashboard instance
 * @param name - dashboard name
 * @param delete - indicates whether dashboard should be removed or not
 * @param data - dashboard data
 * @param entityType - type of the entity the dashboard is associated with
 * @param entityUuid - uuid of the dashboard associated entity
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SetDashboardRequestParams(
        @param:JsonProperty("uuid") @get:JsonProperty("uuid") val uuid: String,
        @param:JsonProperty("name") @get:JsonProperty("name") val name: String? = null,
        @param:JsonProperty("delete") @get:JsonProperty("delete") val delete: Int? = null,
        @param:JsonProperty("data") @get:JsonProperty("data") val data: DashboardData? = null,
        @param:JsonProperty("entity_type") @get:JsonProperty("entity_type") val entityType: String? = null,
        @param:JsonProperty("entity_uuid") @get:JsonProperty("entity_uuid") val entityUuid: String? = null
) {
    /**
     * The method name is kept apart from the fields so it is never serialized; with NON_NULL
     * above, a request built with only a uuid sends just that key, and every null field is left
     * out of the JSON rather than sent as null.
     */
    companion object {
        const val DASHBOARD_SET_CALL = "dashboard_set"
    }
}
