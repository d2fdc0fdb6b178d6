/*
 * Shows a header row and sends a tap anywhere on it to the calendar callback. The listener is set
 * once in init, so rebinding never adds listeners.
 */
package com.prilenia.cameras.ezlodoorbellhistory.adapter

import androidx.recyclerview.widget.RecyclerView

import com.prilenia.cameras.ezlodoorbellhistory.model.EzloDoorbellHistoryItem
import com.prilenia.databinding.DoorbellHistoryTitleBinding

class EzloDoorbellHistoryTitleViewHolder(
    private val binding: DoorbellHistoryTitleBinding,
    private val onCalendarClicked: () -> Unit
): RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            onCalendarClicked()
        }
    }

    /**
     * Items that are not a Header are ignored, leaving the header that was set last.
     */
    fun bind(item: EzloDoorbellHistoryItem){
        (item as? EzloDoorbellHistoryItem.Header)?.let {
            binding.setHeaderItem(it.header)
        }
    }

}
