/*
 * Tells DiffUtil how to compare footer entries: two entries are the same row when their itemName
 * matches, and that row's content is unchanged when the entries are equal.
 */
package com.prilenia.uipro.moremenu

import androidx.recyclerview.widget.DiffUtil

class FooterItemDiffCallback: DiffUtil.ItemCallback<MoreVerticalItemView>() {
    override fun areContentsTheSame(
        oldItem: MoreVerticalItemView,
        newItem: MoreVerticalItemView
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: MoreVerticalItemView,
        newItem: MoreVerticalItemView
    ): Boolean {
        return oldItem.itemName == newItem.itemName
    }
}
