/*
 * Wraps a Filters value as the body of a camera recordings request.
 */
package com.lordemex.data.service.mios.models.controller.alerts

data class CameraRecordingsRequest(
    val filters: Filters
)
