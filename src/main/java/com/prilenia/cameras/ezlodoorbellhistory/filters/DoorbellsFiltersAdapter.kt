/*
 * Feeds a RecyclerView of filter options made of two kinds of rows, section headers and checkable
 * filters, from the lists given to submitList. getItemViewType maps each item's subtype to a view
 * type, onCreateViewHolder builds the holder for that type, and onBindViewHolder casts the holder
 * back and hands it the item. Clicks are not handled here; onFilterClicked is only passed on to
 * each filter holder.
 */
package com.prilenia.cameras.ezlodoorbellhistory.filters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.prilenia.cameras.ezlodoorbellhistory.model.FilterAdapterItem
import com.prilenia.cameras.ezlodoorbellhistory.model.FilterItem
import com.prilenia.databinding.DoorbellFilterItemBinding
import com.prilenia.databinding.DoorbellHistoryFilterTitleItemBinding
import com.lordemex.android.R

/**
 * ListAdapter diffs each new list against the previous one using DoorbellsFiltersDiffUtilCallback.
 */
class DoorbellsFiltersAdapter(private var onFilterClicked: (FilterItem) -> Unit) :
    ListAdapter<FilterAdapterItem, RecyclerView.ViewHolder>(DoorbellsFiltersDiffUtilCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_FILTER_ITEM -> {
                DoorbellsFiltersViewHolder(DoorbellFilterItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false), onFilterClicked)
            }
            TYPE_HEADER -> {
                DoorbellsFiltersTitleViewHolder(DoorbellHistoryFilterTitleItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false))
            }
            else -> throw IllegalArgumentException("ViewType $viewType not handled")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let {
            // The cast holds because this position's holder was made by onCreateViewHolder for the
            // same view type.
            when (getItemViewType(position)) {
                TYPE_FILTER_ITEM -> {
                    with(holder as DoorbellsFiltersViewHolder) {
                        bind(it)
                    }
                }
                TYPE_HEADER -> {
                    with(holder as DoorbellsFiltersTitleViewHolder) {
                        bind(it)
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // With no else branch, this only compiles if Filter and Header are the only subtypes of
        // FilterAdapterItem.
        return when (item) {
            is FilterAdapterItem.Filter -> TYPE_FILTER_ITEM
            is FilterAdapterItem.Header -> TYPE_HEADER
        }
    }

    companion object {
        /**
         * Layout resource ids serve as view-type values because they are distinct ints; any other
         * view type makes onCreateViewHolder throw.
         */
        private const val TYPE_FILTER_ITEM = R.layout.doorbell_history_filter_item
        private const val TYPE_HEADER = R.layout.doorbell_history_filter_title_item
    }
}
