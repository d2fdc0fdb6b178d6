/*
 * Shows a list of Wi-Fi view data in a RecyclerView, with one inflated WifiSettingItemBinding per
 * row holder. Binding a position only sets that position's item as the layout's model. When a new
 * list arrives, ListAdapter uses the diff callback passed in to decide which rows change.
 */
package com.prilenia.uipro.settings.network.wifi;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.WifiSettingItemBinding;

class NetworkWifiAdapter(
        diffCallback: DiffUtil.ItemCallback<NetworkWifiSettingViewData>,
) : ListAdapter<NetworkWifiSettingViewData, NetworkWifiAdapter.NetworkWifiViewHolder>(diffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NetworkWifiViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // Passing false leaves it to RecyclerView to attach the row view to the parent.
        val binding: WifiSettingItemBinding = WifiSettingItemBinding.inflate(
            inflater,
            parent,
            false
        )

        return NetworkWifiViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NetworkWifiViewHolder, position: Int) {
        val item: NetworkWifiSettingViewData = getItem(position)
        holder.binding.setModel(item)
    }

    inner class NetworkWifiViewHolder(val binding: WifiSettingItemBinding): RecyclerView.ViewHolder(binding.root)
}
