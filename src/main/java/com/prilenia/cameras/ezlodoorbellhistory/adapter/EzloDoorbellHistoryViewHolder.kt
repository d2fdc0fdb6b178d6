/*
 * Shows one recording row with two tap targets, the content area and the delete container, each
 * passing the last bound recording to its own callback.
 */
package com.prilenia.cameras.ezlodoorbellhistory.adapter

import androidx.recyclerview.widget.RecyclerView

import com.prilenia.cameras.ezlodoorbellhistory.model.EzloDoorbellHistoryItem
import com.prilenia.cameras.ezlodoorbellhistory.model.RecordingItem
import com.prilenia.databinding.DoorbellHistoryItemBinding

class EzloDoorbellHistoryViewHolder(
    val binding: DoorbellHistoryItemBinding,
    private val onDoorbellRecordingClicked: (RecordingItem) -> Unit,
    private val onDeleteRecordingClicked: (RecordingItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read at click time rather than captured in init, so a recycled holder reports the recording
     * it now shows. It stays null until the first bind, and taps before then do nothing.
     */
    private var currentItem: RecordingItem? = null

    init {
        binding.contentLayout.setOnClickListener {
            currentItem?.let {
                onDoorbellRecordingClicked(it)
            }
        }
        binding.deleteContainer.setOnClickListener {
            currentItem?.let {
                onDeleteRecordingClicked(it)
            }
        }
    }

    fun bind(item: EzloDoorbellHistoryItem) {
        (item as? EzloDoorbellHistoryItem.Recording)?.let {
            currentItem = it.recording
            binding.setRecordingItem(it.recording)
        }
    }

}
