/*
 * Tells ListAdapter how to diff filter lists, judging both identity and contents by plain
 * equality, so two unequal items count as different rows rather than as an update.
 */
package com.prilenia.cameras.ezlodoorbellhistory.filters

import androidx.recyclerview.widget.DiffUtil
import com.prilenia.cameras.ezlodoorbellhistory.model.FilterAdapterItem

class DoorbellsFiltersDiffUtilCallback : DiffUtil.ItemCallback<FilterAdapterItem>() {
    override fun areItemsTheSame(oldItem: FilterAdapterItem, newItem: FilterAdapterItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: FilterAdapterItem,
        newItem: FilterAdapterItem,
    ): Boolean {
        return oldItem == newItem
    }
}
