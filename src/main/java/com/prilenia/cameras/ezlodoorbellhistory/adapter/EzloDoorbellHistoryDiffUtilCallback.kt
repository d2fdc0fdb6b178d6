/*
 * Compares history items for ListAdapter by full equality in both checks, so an item whose
 * contents change is treated as removed and reinserted, not updated in place.
 */
package com.prilenia.cameras.ezlodoorbellhistory.adapter

import androidx.recyclerview.widget.DiffUtil

import com.prilenia.cameras.ezlodoorbellhistory.model.EzloDoorbellHistoryItem

class EzloDoorbellHistoryDiffUtilCallback : DiffUtil.ItemCallback<EzloDoorbellHistoryItem>() {

    override fun areItemsTheSame(
        oldItem: EzloDoorbellHistoryItem,
        newItem: EzloDoorbellHistoryItem
    ) = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: EzloDoorbellHistoryItem,
        newItem: EzloDoorbellHistoryItem
    ) = oldItem == newItem

}
