/*
 * Holds the dashboards listed in a notification's JSON metadata.
 */
package com.prilenia.pushnotifications.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class DashboardNotificationMeta(@JsonProperty("dashboards") var dashboards: List<Dashboard>? =
                                             null) {
    /**
     * The first dashboard, or null when the list is null or empty.
     */
    val dashboardToShow: Dashboard?
        get() = if (dashboards.isNullOrEmpty()) null else dashboards!![0]
}
