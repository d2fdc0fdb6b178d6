/*
 * Tells DiffUtil how to match ActivationItem rows. Both checks use full equality, so a changed
 * item counts as a removal plus an insertion and never as an in-place update.
 */
package com.prilenia.uipro.scenes.details

import androidx.recyclerview.widget.DiffUtil
import com.prilenia.uipro.scenes.details.data.ActivationItem

class TriggerItemDiffCallback : DiffUtil.ItemCallback<ActivationItem>() {

    override fun areItemsTheSame(
        oldItem: ActivationItem,
        newItem: ActivationItem
    ): Boolean = oldItem == newItem


    override fun areContentsTheSame(
        oldItem: ActivationItem,
        newItem: ActivationItem
    ): Boolean = oldItem == newItem
}
