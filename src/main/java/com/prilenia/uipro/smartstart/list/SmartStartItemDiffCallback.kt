/*
 * Tells DiffUtil how to compare SmartStart rows: rows with the same DSK count as one item, and
 * that item changes whenever the whole view data differs.
 */
package com.prilenia.uipro.smartstart.list

import androidx.recyclerview.widget.DiffUtil

class SmartStartItemDiffCallback internal constructor() : DiffUtil.ItemCallback<SmartStartItemViewData>() {
    override fun areItemsTheSame(
        oldItem: SmartStartItemViewData,
        newItem: SmartStartItemViewData
    ): Boolean =
        oldItem.deviceDsk == newItem.deviceDsk

    override fun areContentsTheSame(
        oldItem: SmartStartItemViewData,
        newItem: SmartStartItemViewData
    ): Boolean =
        oldItem == newItem
}
