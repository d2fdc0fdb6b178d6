/*
 * Carries the camera recordings list, which is nullable, so callers must handle its absence.
 */
package com.lordemex.data.service.mios.models.controller.alerts

data class CameraRecordingsResponse(
    val list: List<CameraRecordings>?
)
