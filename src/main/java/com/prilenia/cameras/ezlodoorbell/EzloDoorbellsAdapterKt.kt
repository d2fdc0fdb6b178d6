package com.prilenia.cameras.ezlodoorbell

import androidx.recyclerview.widget.DiffUtil
import com.prilenia.cameras.ezlodoorbell.model.EzloDoorbellPreview

/**
 * A doorbell keeps its row while its device stays the same; the row is redrawn when the device
 * data, the preview image or the elapsed time change.
 */
class EzloDoorbellDiffUtilCallback : DiffUtil.ItemCallback<EzloDoorbellPreview>() {

    override fun areItemsTheSame(oldItem: EzloDoorbellPreview, newItem: EzloDoorbellPreview) =
        oldItem.deviceWithStaticData?.device?.idPK == newItem.deviceWithStaticData?.device?.idPK

    override fun areContentsTheSame(oldItem: EzloDoorbellPreview, newItem: EzloDoorbellPreview) =
        oldItem.deviceWithStaticData == newItem.deviceWithStaticData &&
            oldItem.previewImage.contentEquals(newItem.previewImage) &&
            oldItem.elapsedTime == newItem.elapsedTime
}
