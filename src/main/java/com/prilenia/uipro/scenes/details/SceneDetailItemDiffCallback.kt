/*
 * Tells DiffUtil how to match ActionViewData rows. Both checks use full equality, so an edited row
 * is reported as a removal plus an insertion rather than a change.
 */
package com.prilenia.uipro.scenes.details

import androidx.recyclerview.widget.DiffUtil
import com.prilenia.uipro.scenes.details.data.ActionViewData

class SceneDetailItemDiffCallback : DiffUtil.ItemCallback<ActionViewData>() {
    override fun areItemsTheSame(
        oldItem: ActionViewData,
        newItem: ActionViewData
    ) = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: ActionViewData,
        newItem: ActionViewData
    ) = oldItem == newItem
}
