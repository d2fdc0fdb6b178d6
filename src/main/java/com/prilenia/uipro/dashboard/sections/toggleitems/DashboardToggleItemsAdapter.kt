/*
 * Renders a mixed list of header rows and selectable toggle rows from DashboardDialogItem entries,
 * and leaves diffing to the supplied item callback. getItemViewType turns each item's type into an
 * enum ordinal, and onCreateViewHolder inflates a header or item layout for that ordinal.
 * onBindViewHolder then casts the item's viewData to the matching class and binds it. Tapping an
 * item row flips the selection flag on that item's view data object, so selection lives in the
 * list items rather than in the holders.
 */
package com.prilenia.uipro.dashboard.sections.toggleitems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.prilenia.databinding.DashboardToggleItemBinding
import com.prilenia.databinding.ToggleItemBinding
import com.prilenia.devicegroups.KeyboardUtils
import com.prilenia.devices.components.DeviceItemComponent
import com.lordemex.android.R

class DashboardToggleItemsAdapter(
    itemDiffCallback: DiffUtil.ItemCallback<DashboardDialogItem<*>>
) : ListAdapter<DashboardDialogItem<*>, RecyclerView.ViewHolder>(itemDiffCallback) {

    /**
     * Scene data takes precedence over device data. The scene branch's let ends in
     * setImageResource, which returns Unit rather than null, so the elvis fallback runs only when
     * there is no scene data. If neither scene nor device is present, the three views keep
     * whatever visibility the recycled row last had.
     */
    private fun bindItemIcon(data: DashboardToggleItemViewData, binding: DashboardToggleItemBinding) {
        data.component?.httpSceneData
            ?.let {
                binding.iconIv.visibility = View.VISIBLE
                binding.thermostatIv.visibility = View.INVISIBLE
                binding.thermostatTv.visibility = View.INVISIBLE
                binding.iconIv.setImageResource(KeyboardUtils.getSceneIconRes(it.scene))
            }
            ?: data.component?.device
                ?.let { device ->
                    val deviceComponent = DeviceItemComponent(device)
                    // All three views are reset to invisible before the thermostat check, so a
                    // recycled row does not keep what an earlier binding showed.
                    binding.iconIv.visibility = View.INVISIBLE
                    binding.thermostatIv.visibility = View.INVISIBLE
                    binding.thermostatTv.visibility = View.INVISIBLE

                    if (KeyboardUtils.isThermostat(device)) {
                        binding.thermostatTv.visibility = View.VISIBLE
                        KeyboardUtils.setThermostatText(
                            device,
                            binding.thermostatTv,
                            deviceComponent.thermostatCurrentTemperature,
                            deviceComponent.iconRes,
                            binding.thermostatIv
                        )
                    } else {
                        KeyboardUtils.loadDeviceIcon(device, deviceComponent.tuples, binding.iconIv, deviceComponent.iconRes)
                    }
                }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The enum ordinal doubles as the view type, so onCreateViewHolder and onBindViewHolder
        // compare against the same values.
        return item.type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Branching on holder.itemViewType keeps each cast matched to the holder built for that
        // type; a type that matches neither branch is left unbound.
        if (holder.itemViewType == ItemType.HEADER.ordinal) {
            val headerViewHolder = holder as HeaderViewHolder
            headerViewHolder.binding.setToggleItem(item.viewData as DeviceHeaderViewData)
        } else if (holder.itemViewType == ItemType.ITEM.ordinal) {
            val itemViewHolder = holder as ItemViewHolder
            itemViewHolder.binding.setViewModel(item.viewData as DashboardToggleItemViewData)
            bindItemIcon(item.viewData as DashboardToggleItemViewData, itemViewHolder.binding)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Every view type other than the header ordinal gets an item holder.
        return if (viewType == ItemType.HEADER.ordinal) {
            val headerBinding: ToggleItemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.device_header_item, parent, false)
            HeaderViewHolder(headerBinding)

        } else {
            val itemBinding: DashboardToggleItemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dashboard_toggle_item, parent, false)
            ItemViewHolder(itemBinding)
        }
    }

    inner class HeaderViewHolder(internal val binding: ToggleItemBinding) : RecyclerView.ViewHolder(binding.root)

    inner class ItemViewHolder(internal val binding: DashboardToggleItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is attached once, when the holder is created, and looks up the current
            // item at click time, so it still acts on the right item after the holder is rebound
            // to another position.
            binding.root.setOnClickListener { onItemClick(this@DashboardToggleItemsAdapter, this, it) }
        }
    }

    companion object {
        private fun getItemAt(adapter: DashboardToggleItemsAdapter, viewHolder: ItemViewHolder): DashboardDialogItem<*> {
            return adapter.getItem(viewHolder.adapterPosition)
        }

        // Toggles the selection state of the clicked item
        private fun onItemClick(adapter: DashboardToggleItemsAdapter, viewHolder: ItemViewHolder, it: View) {
            // For example, an unselected item becomes selected: both the plain flag and
            // selectedData are set to true, so the two stay in agreement.
            val dashboardToggleItemViewData = getItemAt(adapter, viewHolder).viewData as DashboardToggleItemViewData

            val isSelected = !dashboardToggleItemViewData.isSelected
            dashboardToggleItemViewData.isSelected = isSelected

            dashboardToggleItemViewData.selectedData.set(isSelected)
        }
    }
}
