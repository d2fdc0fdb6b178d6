/*
 * Shows one doorbell preview in a list row: it displays the item's image or clears the view, and
 * it reports clicks using the most recently bound item. While a handler is set, startTimer adds
 * one to the item's elapsedTime every second and rewrites the elapsed-time label.
 * clearHandlerInstance cancels those posts.
 */
package com.prilenia.cameras.ezlodoorbell

import android.os.Handler
import androidx.recyclerview.widget.RecyclerView
import com.prilenia.application.HomeAutomationApplication
import com.prilenia.cameras.ezlodoorbell.model.EzloDoorbellPreview
import com.prilenia.cameras.utils.DoorbellDataAndTimeUtils
import com.prilenia.core.DeviceImageHelper
import com.prilenia.databinding.DoorbellItemBinding

class EzloDoorbellsViewHolder(
    private val binding: DoorbellItemBinding,
    private val onDoorbellClicked: (doorbell: EzloDoorbellPreview) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        private const val IS_TIMELAPSE_ENABLED = false
        private const val DELAY_MILLIS = 1000L
        /**
         * Public marker value 0, compared against elapsedTime in bind.
         */
        const val LOADED_PREVIEW_ELAPSED_TIME_INIT_VALUE = 0
    }
    private var handler: Handler? = null
    private var doorbellPreview: EzloDoorbellPreview? = null

    init {
        itemView.setOnClickListener {
            // Reads the item from the latest bind, so a recycled row reports its current item.
            // Before the first bind, a click does nothing.
            doorbellPreview?.let(onDoorbellClicked)
        }
    }

    private fun startTimer(ezloDoorbellPreviewItem: EzloDoorbellPreview) {
        handler?.postDelayed({
            // Changes the item object itself, so the count carries over when the same object is
            // bound again.
            ezloDoorbellPreviewItem.elapsedTime++
            binding.elapsedTimeTV.text = DoorbellDataAndTimeUtils.getTextBasedOnElapsedTime(
                binding.elapsedTimeTV.context, ezloDoorbellPreviewItem.elapsedTime
            )
            // Reposts itself, making a one-second loop that lasts until the handler's callbacks
            // are removed.
            startTimer(ezloDoorbellPreviewItem)
        }, DELAY_MILLIS)
    }

    fun bind(ezloDoorbellPreview: EzloDoorbellPreview) {
        doorbellPreview = ezloDoorbellPreview

        // Without an image the view is cleared, so a recycled holder shows no earlier picture.
        ezloDoorbellPreview.previewImage?.let { loadPreviewImage(it) }
            ?: binding.previewImageView.setImageDrawable(null)
        if (ezloDoorbellPreview.elapsedTime == LOADED_PREVIEW_ELAPSED_TIME_INIT_VALUE) {
        }
    }

    fun clearHandlerInstance() {
        handler?.removeCallbacksAndMessages(null)
        // Once this is null, startTimer posts nothing.
        handler = null
    }

    fun loadPreviewImage(previewImage: ByteArray) {
        // Decoding and display are delegated to DeviceImageHelper, which is given the application
        // context.
        DeviceImageHelper.loadCameraImage(HomeAutomationApplication.appContext, previewImage, binding.previewImageView)
    }

}
