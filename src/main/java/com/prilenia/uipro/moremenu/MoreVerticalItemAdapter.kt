/*
 * Shows MoreVerticalItemView entries in a RecyclerView, inflating navigation_more_vertical_item
 * for each row and handing the item to the layout through data binding. The diff callback passed
 * in lets submitList work out which rows changed, so only those are rebound.
 */
package com.prilenia.uipro.moremenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.prilenia.databinding.NavigationMoreVerticalItemBinding
import com.lordemex.android.R

class MoreVerticalItemAdapter(
        itemDiffCallback: DiffUtil.ItemCallback<MoreVerticalItemView>
) : ListAdapter<MoreVerticalItemView, MoreVerticalItemAdapter.MoreVerticalItemViewHolder>(itemDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MoreVerticalItemViewHolder {
        // attachToParent is false because the RecyclerView adds the row view itself.
        val binding = DataBindingUtil.inflate<NavigationMoreVerticalItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.navigation_more_vertical_item, parent, false
        )
        return MoreVerticalItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MoreVerticalItemViewHolder, position: Int) {
        val itemViewData = getItem(position) as MoreVerticalItemView
        holder.bind(itemViewData)
    }

    inner class MoreVerticalItemViewHolder(private val binding: NavigationMoreVerticalItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * A recycled holder has its previous item replaced, so nothing from an earlier row stays
         * bound.
         */
        fun bind(itemViewData: MoreVerticalItemView) {
            binding.setViewModel(itemViewData)
        }
    }
}
