/*
 * Renders a mixed list of dashboard configuration rows in a RecyclerView, with one data-binding
 * layout per row kind. Each item's ItemType ordinal is used as its view type. onCreateViewHolder
 * turns that number back into an ItemType to inflate the matching layout and wrap its binding in a
 * typed holder. onBindViewHolder does the same lookup, casts both the holder and the item's
 * viewData, and hands the payload to the binding. Every item must carry the payload class its type
 * expects, or binding fails with a cast exception.
 */
package com.prilenia.uipro.dashboard.configuredashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.prilenia.databinding.ConfigureDashboardBinding
import com.prilenia.databinding.ConfigureDashboardInputItemUiProBinding
import com.prilenia.databinding.ConfigureDashboardSwitchItemUiProBinding
import com.prilenia.databinding.ConfigureDashboardItemBinding
import com.prilenia.databinding.DashboardConfigureBinding
import com.prilenia.databinding.ConfigureDashboardButtonItemUiProBinding
import com.prilenia.databinding.GenericViewBinding
import com.prilenia.databinding.StringValueBinding
import com.prilenia.uipro.dashboard.configuredashboard.model.ButtonViewModel
import com.prilenia.uipro.dashboard.configuredashboard.model.ConfigureDashboardItem
import com.prilenia.uipro.dashboard.configuredashboard.model.TitleViewModel
import com.prilenia.uipro.dashboard.configuredashboard.model.InputViewModel
import com.prilenia.uipro.dashboard.configuredashboard.model.SectionViewModel
import com.prilenia.uipro.dashboard.configuredashboard.model.SwitchViewModel
import com.prilenia.uipro.dashboard.configuredashboard.items.ItemType
import com.prilenia.uipro.dashboard.configuredashboard.items.ItemType.*
import com.lordemex.android.R

/**
 * Items are compared through the supplied diffCallback whenever a new list is submitted, and
 * ListAdapter dispatches only the changed positions. Because the item type is part of each item, a
 * changed type at the same position also comes out as a new view type.
 */
class ConfigureDashboardAdapter(diffCallback: DiffUtil.ItemCallback<ConfigureDashboardItem<out Any?>>) : ListAdapter<ConfigureDashboardItem<out Any?>, RecyclerView.ViewHolder>(diffCallback) {


    /**
     * The ordinal round-trips exactly: an item whose type has ordinal 2 reports view type 2, and
     * ItemType.values()[2] in the other methods returns that same constant.
     */
    override fun getItemViewType(position: Int) = getItem(position).type.ordinal

    /**
     * Each holder keeps its generated binding so that binding a row only sets a variable on it,
     * with no view lookups.
     */
    private inner class TitleViewHolder(val titleBinding: StringValueBinding) : RecyclerView.ViewHolder(titleBinding.root)
    private inner class InputViewHolder(val inputBinding: ConfigureDashboardInputItemUiProBinding) : RecyclerView.ViewHolder(inputBinding.root)
    private inner class SwitchViewHolder(val switchBinding: ConfigureDashboardSwitchItemUiProBinding) : RecyclerView.ViewHolder(switchBinding.root)
    private inner class AddSectionViewHolder(val addSectionBinding: ConfigureDashboardItemBinding) : RecyclerView.ViewHolder(addSectionBinding.root)
    private inner class SectionViewHolder(val sectionBinding : DashboardConfigureBinding) : RecyclerView.ViewHolder(sectionBinding.root)
    private inner class ButtonViewHolder(val buttonBinding: ConfigureDashboardButtonItemUiProBinding) : RecyclerView.ViewHolder(buttonBinding.root)
    private inner class ImageViewHolder(val imageBinding: ConfigureDashboardBinding) : RecyclerView.ViewHolder(imageBinding.root)
    /**
     * No binding reference is kept because LINE rows receive no data.
     */
    private inner class LineViewHolder(binding: GenericViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * RecyclerView only passes a holder that was created for this position's view type, so the
     * holder cast in each branch matches. The viewData casts are unchecked, though. A TITLE item
     * whose payload is not a String, or is null, throws here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = getItem(position)
        val viewType = getItemViewType(position)

        val itemType = ItemType.values()[viewType]
        when(itemType) {
            TITLE -> (holder as TitleViewHolder).titleBinding.setValue(currentItem.viewData as String)
            INPUT -> (holder as InputViewHolder).inputBinding.setConfigModel(currentItem.viewData as InputViewModel)
            SWITCH -> (holder as SwitchViewHolder).switchBinding.setConfigureViewModel(currentItem.viewData as SwitchViewModel)
            BUTTON -> (holder as ButtonViewHolder).buttonBinding.setConfigureItem(currentItem.viewData as ButtonViewModel)
            SECTION -> (holder as SectionViewHolder).sectionBinding.setViewModel(currentItem.viewData as SectionViewModel)
            // ADD_SECTION reuses ButtonViewModel as its payload, so an item of this type must
            // carry a ButtonViewModel, not a SectionViewModel.
            ADD_SECTION -> (holder as AddSectionViewHolder).addSectionBinding.setViewModel(currentItem.viewData as ButtonViewModel)
            // IMAGE rows pair a ConfigureDashboardBinding with a TitleViewModel payload, unlike
            // TITLE rows, which take a plain String.
            IMAGE -> (holder as ImageViewHolder).imageBinding.setViewModel(currentItem.viewData as TitleViewModel)
            // A LINE row has nothing to bind, so Unit only keeps the when exhaustive.
            LINE -> Unit
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds item views itself; parent is passed only so
     * the layout's params are resolved against it. Inflation returns a general ViewDataBinding,
     * which is then cast to the concrete class the holder needs. If a layout resource does not
     * generate that class, the cast throws when the first row of that type is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val itemType = ItemType.values()[viewType]
        return when (itemType) {
            TITLE -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.configure_dashboard_title_item_uipro, parent, false)
                TitleViewHolder(binding as StringValueBinding)
            }
            INPUT -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.configure_dashboard_input_item_uipro, parent, false)
                InputViewHolder(binding as ConfigureDashboardInputItemUiProBinding)
            }
            SWITCH -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.configure_dashboard_switch_item_uipro, parent, false)
                SwitchViewHolder(binding as ConfigureDashboardSwitchItemUiProBinding)
            }
            ADD_SECTION -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.configure_dashboard_add_section_item_uipro, parent, false)
                AddSectionViewHolder(binding as ConfigureDashboardItemBinding)
            }
            SECTION -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.configure_dashboard_section_item_uipro, parent, false)
                SectionViewHolder(binding as DashboardConfigureBinding)
            }
            BUTTON -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.configure_dashboard_button_item_uipro, parent, false)
                ButtonViewHolder(binding as ConfigureDashboardButtonItemUiProBinding)
            }
            IMAGE -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.configure_dashboard_image_item_uipro, parent, false)
                ImageViewHolder(binding as ConfigureDashboardBinding)
            }
            // The LINE holder discards its binding after construction, since this divider-style
            // row is never updated in onBindViewHolder.
            LINE -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.line_item_layout_uipro, parent, false)
                LineViewHolder(binding as GenericViewBinding)
            }
        }
    }
}
