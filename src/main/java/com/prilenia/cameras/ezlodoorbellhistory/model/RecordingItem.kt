/*
 * Describes one recording row with its id, type, thumbnail link and date and hour text, plus an
 * optional device name and key; isSnapshot defaults to false.
 */
package com.prilenia.cameras.ezlodoorbellhistory.model

import com.prilenia.cameras.ezlodoorbellhistory.RecordingType

data class RecordingItem(
        val recordingId: String,
        val recordingDeviceName: String?,
        val recordingType: RecordingType,
        val thumbnailUrl: String,
        val recordingDate: String,
        val recordingHour: String,
        val recordingKey: String?,
        val isSnapshot: Boolean = false
)
