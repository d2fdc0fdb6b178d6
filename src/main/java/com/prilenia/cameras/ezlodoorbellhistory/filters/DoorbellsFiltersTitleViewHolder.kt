/*
 * Holds one header row and shows its text through data binding; an item that is not a Header
 * leaves the earlier text in place.
 */
package com.prilenia.cameras.ezlodoorbellhistory.filters

import androidx.recyclerview.widget.RecyclerView
import com.prilenia.cameras.ezlodoorbellhistory.model.FilterAdapterItem
import com.prilenia.databinding.DoorbellHistoryFilterTitleItemBinding

class DoorbellsFiltersTitleViewHolder(private val binding: DoorbellHistoryFilterTitleItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: FilterAdapterItem) {
        (item as? FilterAdapterItem.Header)?.let {
            binding.filterHeader = it.header
        }
    }
}
