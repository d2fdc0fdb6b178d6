/*
 * Compares menu entries for DiffUtil: itemName decides whether two entries are the same row, and
 * equality decides whether that row needs rebinding.
 */
package com.prilenia.uipro.moremenu

import androidx.recyclerview.widget.DiffUtil

class MenuItemDiffCallback : DiffUtil.ItemCallback<MoreHorizontalItemView>() {
    override fun areContentsTheSame(
        oldItem: MoreHorizontalItemView,
        newItem: MoreHorizontalItemView
    ): Boolean = oldItem == newItem

    override fun areItemsTheSame(
        oldItem: MoreHorizontalItemView,
        newItem: MoreHorizontalItemView
    ): Boolean = oldItem.itemName == newItem.itemName
}
