/*
 * Holds one checkable filter row, showing its label and binding its FilterItem to the layout, and
 * reports checkbox clicks with the filter last bound.
 */
package com.prilenia.cameras.ezlodoorbellhistory.filters

import androidx.recyclerview.widget.RecyclerView
import com.prilenia.cameras.ezlodoorbellhistory.model.FilterAdapterItem
import com.prilenia.cameras.ezlodoorbellhistory.model.FilterItem
import com.prilenia.databinding.DoorbellFilterItemBinding

class DoorbellsFiltersViewHolder(
    private val binding: DoorbellFilterItemBinding,
    private val onFilterClicked: (FilterItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private var selectedItem: FilterItem? = null

    init {
        // The listener is set once per holder and reads selectedItem at click time, so a recycled
        // holder reports whichever filter bind set last; before the first bind a click does
        // nothing.
        binding.checkBox.setOnClickListener {
            selectedItem?.let {
                onFilterClicked(it)
            }
        }
    }

    fun bind(item: FilterAdapterItem) {
        (item as? FilterAdapterItem.Filter)?.let {
            selectedItem = it.filter
            binding.filterItem = it.filter
            // Rows with a recording type take their label from that type's string resource; rows
            // without one fall back to the filter's title.
            binding.label.text = it.filter.recordingTypeEnum?.let { binding.label.context.getString(it.typeNameRes) }
                ?: it.filter.title
        }
    }
}
