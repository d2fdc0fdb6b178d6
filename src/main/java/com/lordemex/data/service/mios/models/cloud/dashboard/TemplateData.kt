/*
 * Wraps the dashboard_elements JSON list. If the key is absent, the list stays null rather than
 * empty.
 */
package com.lordemex.data.service.mios.models.cloud.dashboard

import com.fasterxml.jackson.annotation.JsonProperty

@Suppress("Unused", "MagicNumber")
data class TemplateData(@JsonProperty("dashboard_elements")
                        @get:JsonProperty("dashboard_elements")
                        val dashboardElements: List<DashboardElement>? = null)
