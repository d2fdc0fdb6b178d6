/*
 * Shows headers and devices in a list for picking scene triggers or actions, using a ListAdapter
 * that diffs SceneDeviceSelectionItem rows. Each row's type field chooses its holder: headers get
 * HeaderViewHolder, and every other type gets a device holder. The device holder's kind is fixed
 * by scope for the whole adapter: TriggerViewHolder for SCENE_TRIGGERS and ActionViewHolder
 * otherwise. Clicks go out through the nullable callbacks. Header and action clicks then rebind
 * rows so that data changes made by the callback appear, while trigger clicks rebind nothing. Both
 * device holders share updateDeviceViews, which shows either a thermostat temperature or the
 * device icon.
 */
package com.prilenia.uipro.scenes.editor.devices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.prilenia.databinding.SceneDeviceCheckItemBinding
import com.prilenia.databinding.SceneDeviceSelectionRedirectItemBinding
import com.prilenia.databinding.ToggleItemBinding
import com.prilenia.devices.components.DeviceItemComponent
import com.prilenia.devicegroups.KeyboardUtils
import com.prilenia.uipro.dashboard.sections.toggleitems.DeviceHeaderViewData
import com.prilenia.uipro.dashboard.sections.toggleitems.ItemType
import com.prilenia.uipro.scenes.editor.devices.data.SceneDeviceSelectionItem
import com.prilenia.uipro.scenes.editor.devices.data.SceneDeviceSelectionScope
import com.prilenia.uipro.scenes.editor.devices.data.SceneDeviceViewData
import com.lordemex.android.R

/**
 * Any callback may be null; the click then only rebinds, or for trigger rows does nothing.
 */
class SceneDeviceSelectionAdapter(
    itemDiffCallback: DiffUtil.ItemCallback<SceneDeviceSelectionItem<*>>,
    private val scope: SceneDeviceSelectionScope,
    private val onActionClick: ((SceneDeviceViewData) -> Unit)?,
    private val onTriggerClick: ((SceneDeviceViewData) -> Unit)?,
    private val onHeaderClick: ((DeviceHeaderViewData) -> Unit)?
) : ListAdapter<SceneDeviceSelectionItem<*>, ViewHolder>(itemDiffCallback) {

    /**
     * The row's own type field is the view type, so creation and binding branch on the same value.
     */
    override fun getItemViewType(position: Int) = getItem(position).type

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts of viewData rely on header rows holding DeviceHeaderViewData and device rows
        // holding SceneDeviceViewData; a mismatched pair throws ClassCastException.
        if (holder.itemViewType == SceneDeviceSelectionItem.TYPE_HEADER) {
            val itemHolder = holder as HeaderViewHolder
            itemHolder.binding.setToggleItem(item.viewData as DeviceHeaderViewData)
        } else if (holder.itemViewType == ItemType.ITEM.ordinal) {
            val deviceItem = item.viewData as SceneDeviceViewData
            // This scope test must match the one in onCreateViewHolder, because the holder is cast
            // to the class created there.
            if (scope === SceneDeviceSelectionScope.SCENE_TRIGGERS) {
                (holder as TriggerViewHolder).bind(deviceItem)
            } else {
                (holder as ActionViewHolder).bind(deviceItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than TYPE_HEADER gets a device holder.
        return if (viewType == SceneDeviceSelectionItem.TYPE_HEADER) {
            val binding = DataBindingUtil.inflate<ToggleItemBinding>(
                inflater,
                R.layout.device_header_item,
                parent,
                false
            )
            HeaderViewHolder(binding)
        } else {
            // Scope never changes, so all device rows in one adapter share one layout.
            if (scope === SceneDeviceSelectionScope.SCENE_TRIGGERS) {
                val binding = SceneDeviceSelectionRedirectItemBinding.inflate(
                    inflater, parent, false
                )
                TriggerViewHolder(binding)
            } else {
                val binding = SceneDeviceCheckItemBinding.inflate(
                    inflater, parent, false
                )
                ActionViewHolder(binding)
            }
        }
    }

    inner class HeaderViewHolder(val binding: ToggleItemBinding) : ViewHolder(binding.root),
        View.OnClickListener {

        init {
            // Only the label reacts to clicks, not the whole header row.
            binding.labelText.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            // The position is read at click time, so the click applies to the item now in this
            // row, even after the list has shifted.
            val item = getItem(adapterPosition)
            val viewData = item.viewData as DeviceHeaderViewData
            onHeaderClick?.invoke(viewData)
            // Rebinds every row, since a header click may affect rows other than its own.
            notifyDataSetChanged()
        }

    }

    inner class ActionViewHolder(private val binding: SceneDeviceCheckItemBinding) :
        ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(viewData: SceneDeviceViewData) {
            binding.viewData = viewData
            updateDeviceViews(viewData, binding.iconIV, binding.thermostatIV, binding.thermostatTV)
        }

        override fun onClick(view: View) {
            val item = getItem(adapterPosition)
            val viewData = item.viewData as SceneDeviceViewData
            onActionClick?.invoke(viewData)
            // Rebinds only this row, so a selection change made by onActionClick shows at once.
            notifyItemChanged(adapterPosition)
        }

    }

    inner class TriggerViewHolder(private val binding: SceneDeviceSelectionRedirectItemBinding) :
        ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(viewData: SceneDeviceViewData) {
            binding.viewData = viewData
            updateDeviceViews(viewData, binding.iconIV, binding.thermostatIV, binding.thermostatTV)
        }

        override fun onClick(view: View) {
            val item = getItem(adapterPosition)
            val viewData = item.viewData as SceneDeviceViewData
            // No rebind follows, so the row keeps its look after the click.
            onTriggerClick?.invoke(viewData)
        }

    }

    // Thermostats show their current temperature; other devices show their icon tuples.
    private fun updateDeviceViews(
        data: SceneDeviceViewData,
        iconView: ImageView,
        thermostatIconView: ImageView,
        thermostatTextView: TextView
    ) {
        val component = DeviceItemComponent(data.device)
        // All three views are hidden first because holders are recycled. Without this, a row that
        // once showed a thermostat could keep its temperature beside another device's icon.
        iconView.visibility = View.INVISIBLE
        thermostatIconView.visibility = View.INVISIBLE
        thermostatTextView.visibility = View.INVISIBLE
        if (KeyboardUtils.isThermostat(data.device)) {
            // Only the text visibility is set here; whether the thermostat icon is shown is left
            // to setThermostatText.
            thermostatTextView.visibility = View.VISIBLE
            KeyboardUtils.setThermostatText(
                data.device,
                thermostatTextView,
                component.thermostatCurrentTemperature,
                component.iconRes, thermostatIconView
            )
        } else {
            // Only iconView is made visible through this call; the thermostat views stay hidden.
            KeyboardUtils.loadDeviceIcon(data.device, component.getTuples(), iconView, component.iconRes)
        }
    }
}
