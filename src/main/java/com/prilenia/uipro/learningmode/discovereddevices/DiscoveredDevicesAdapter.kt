/*
 * Renders a mixed list of discovered-device rows, where each item carries an ItemType and a
 * viewData payload. getItemViewType turns the type into its enum ordinal. onCreateViewHolder maps
 * that ordinal back to the type to inflate a matching layout and holder, and onBindViewHolder does
 * the same lookup to push the payload into the holder's binding. Diffing is left to the callback
 * passed in, so update animations depend entirely on it.
 */
package com.prilenia.uipro.learningmode.discovereddevices

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.prilenia.databinding.DiscoveredDeviceBinding
import com.prilenia.databinding.DiscoveredDeviceItemBinding
import com.prilenia.databinding.IconBinding
import com.prilenia.databinding.PlaceholderBinding
import com.prilenia.databinding.DiscoveredDevicesDescriptionItemBinding
import com.prilenia.uipro.learningmode.discovereddevices.items.ClickableItem
import com.prilenia.uipro.learningmode.discovereddevices.items.DeviceItemViewData
import com.prilenia.uipro.learningmode.discovereddevices.items.DiscoveredDevicesItem
import com.prilenia.uipro.learningmode.discovereddevices.items.ItemType
import com.lordemex.android.R

/**
 * The caller supplies the item comparison, and submitList uses it to compute differences off the
 * main thread before the rows are updated.
 */
class DiscoveredDevicesAdapter(diffCallback: DiffUtil.ItemCallback<DiscoveredDevicesItem<*>>) :
    ListAdapter<DiscoveredDevicesItem<*>, RecyclerView.ViewHolder>(diffCallback) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Each cast below assumes the payload matches the type: DESCRIPTION carries a String,
        // DEVICE_SECTION a DeviceItemViewData and BUTTON a ClickableItem. Any other pairing throws
        // ClassCastException. LINE and UNKNOWN_DEVICE_SECTION rows show a fixed layout, so they
        // fall through to the empty branch.
        when (ItemType.values()[getItemViewType(position)]) {
            ItemType.DESCRIPTION -> {
                (holder as DescriptionViewHolder).binding.setTitle(item.viewData as String)
            }
            ItemType.DEVICE_SECTION -> {
                (holder as DeviceSectionViewHolder).binding.setModel(item.viewData as DeviceItemViewData)
            }
            ItemType.BUTTON -> {
                (holder as ButtonViewHolder).binding.setViewModel(item.viewData as ClickableItem)
            }
            else -> {
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The ordinal is both the view-type key and the index back into ItemType.values(). For an
        // entry declared third this returns 2, and values()[2] yields the same entry, so the round
        // trip stays consistent even if entries are reordered.
        return getItem(position).type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // This when has no else, so it must cover every ItemType entry, and adding an entry fails
        // compilation until a branch is added here. Each layout is inflated with attachToParent
        // false because RecyclerView attaches the row itself.
        return when (ItemType.values()[viewType]) {
            ItemType.DESCRIPTION -> {
                DescriptionViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.discovered_devices_description_item,
                        parent,
                        false
                    )
                )
            }
            ItemType.LINE -> {
                LineViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.discovered_devices_line_item,
                        parent,
                        false
                    )
                )
            }
            ItemType.DEVICE_SECTION -> {
                DeviceSectionViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.discovered_devices_item,
                        parent,
                        false
                    )
                )
            }
            ItemType.UNKNOWN_DEVICE_SECTION -> {
                UnknownDeviceViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.discovered_devices_unknown_item,
                        parent,
                        false
                    )
                )
            }
            ItemType.BUTTON -> {
                ButtonViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.discovered_devices_button_item,
                        parent,
                        false
                    )
                )
            }
        }
    }

    private inner class DescriptionViewHolder(val binding: DiscoveredDevicesDescriptionItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Keeps no binding reference, since this row is never bound to data.
     */
    private class LineViewHolder(binding: PlaceholderBinding) : RecyclerView.ViewHolder(binding.root)

    private class DeviceSectionViewHolder(val binding: DiscoveredDeviceItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class UnknownDeviceViewHolder(binding: IconBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class ButtonViewHolder(val binding: DiscoveredDeviceBinding) :
        RecyclerView.ViewHolder(binding.root)
}
