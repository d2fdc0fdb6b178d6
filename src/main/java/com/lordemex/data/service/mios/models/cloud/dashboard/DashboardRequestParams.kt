/*
 * Carries the parameters sent with a dashboard list request.
 */
package com.lordemex.data.service.mios.models.cloud.dashboard

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL drops lastModified from the output when it is null. data is a non-null Int, so it is
 * always written and defaults to 1.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class DashboardRequestParams(
    @JsonProperty("last_modified")
    @get:JsonProperty("last_modified")
    val lastModified: Long? = null,
    @JsonProperty("data")
    @get:JsonProperty("data")
    val data: Int = 1
) {
    companion object {
        const val DASHBOARD_LIST_CALL = "dashboard_templates_list"
    }
}
