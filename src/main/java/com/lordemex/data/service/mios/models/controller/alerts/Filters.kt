/*
 * Request filter models with Jackson snake_case keys for paging, an optional time window, type and
 * bucket.
 */
package com.lordemex.data.service.mios.models.controller.alerts

import com.fasterxml.jackson.annotation.JsonProperty

sealed class Filters {
    /**
     * Defaults leave the window open, from 0 to Long.MAX_VALUE, so only paging, type and bucket
     * narrow results.
     */
    data class WithTimestamp(
            val page: Int = 1,
            @JsonProperty("per_page") val perPage: Int = 50,
            @JsonProperty("timestamp_after") val timestampAfter: Long = 0L,
            @JsonProperty("timestamp_before") val timestampBefore: Long = Long.MAX_VALUE,
            var type: String = "multimedia",
            val bucket: String = "default",
            val meta: StorageMeta
    ): Filters()

    /**
     * This variant has no timestamp properties, so no time bounds are written.
     */
    data class All(
            val page: Int = 1,
            @JsonProperty("per_page") val perPage: Int = 50,
            var type: String = "multimedia",
            val bucket: String = "default",
            val meta: StorageMeta
    ): Filters()
}
