/*
 * Jackson model that reads the "dashboards" JSON object as a nullable map of Dashboard values by
 * key.
 */
package com.lordemex.data.service.mios.models.cloud.dashboard

import com.fasterxml.jackson.annotation.JsonProperty

data class Dashboards (
    @JsonProperty("dashboards")
    val dashboards: Map<String,Dashboard>? = null
)
