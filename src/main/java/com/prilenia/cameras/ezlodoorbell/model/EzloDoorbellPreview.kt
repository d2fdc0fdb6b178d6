/*
 * Parcelable value bundling a device, a stream item id, optional preview image bytes and an
 * elapsed time that defaults to -1.
 */
package com.prilenia.cameras.ezlodoorbell.model

import android.os.Parcelable
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import kotlinx.parcelize.Parcelize

@Parcelize
data class EzloDoorbellPreview(
    val deviceWithStaticData: DeviceWithStaticData? = null,
    val streamItemId: String? = "",
    var previewImage: ByteArray? = null,
    var elapsedTime: Int = -1
) : Parcelable
