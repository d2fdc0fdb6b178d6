/*
 * Renders the settings menu as a RecyclerView of SettingsItem entries, picking one of four
 * data-bound layouts from each item's integer type. getItemViewType returns that type, and
 * onCreateViewHolder inflates the layout for it. onBindViewHolder then casts the item's viewData
 * to the class that binding expects. The numbers in the two when blocks must stay in step: 0
 * header, 1 row, 3 button, and every other value, including 2, the logout row.
 */
package com.prilenia.uipro.settingsmenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.prilenia.databinding.SettingsButtonItemBinding
import com.prilenia.databinding.SettingsLogoutItemBinding
import com.prilenia.databinding.SettingsRowItemBinding
import com.prilenia.databinding.SettingsMenuItemBinding
import com.lordemex.android.R

/**
 * Item identity and content comparison come entirely from the callback the caller supplies.
 * ListAdapter diffs each submitted list before it shows it.
 */
class SettingsAdapter(itemDiffCallback: DiffUtil.ItemCallback<SettingsItem<*>>) :
    ListAdapter<SettingsItem<*>, RecyclerView.ViewHolder>(itemDiffCallback) {


    override fun getItemViewType(position: Int) = getItem(position).type

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        val item = getItem(position)

        // Switches on the holder's view type, which equals this item's type because the holder was
        // created for that type.
        when (viewHolder.itemViewType) {
            0 -> {
                // The cast throws ClassCastException if a type-0 item carries viewData of another
                // class. The same holds for each branch below.
                val viewModel = item.viewData as SettingsMenuViewModel

                with((viewHolder as HeaderViewHolder).binding) {
                    this.setViewModel(viewModel)
                }
            }

            1 -> {
                val viewModel = item.viewData as SettingsButtonItem

                with((viewHolder as RowViewHolder).binding) {
                    this.setViewModel(viewModel)
                }
            }

            3 -> {
                val viewModel = item.viewData as SettingsButtonItemView

                with((viewHolder as ButtonViewHolder).binding) {
                    this.setViewModel(viewModel)
                }
            }

            // any other view type is bound as the logout row
            else -> {
                // Any type other than 0, 1 or 3 must still carry a SettingsButtonItem, or this
                // cast fails.
                val viewModel = item.viewData as SettingsButtonItem

                with((viewHolder as LogoutViewHolder).binding) {
                    this.setViewModel(viewModel)
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            // Every layout is inflated with attachToRoot false because RecyclerView adds the row
            // view itself.
            0 -> {
                HeaderViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(viewGroup.context),
                        R.layout.settings_header_item, viewGroup, false
                    )
                )
            }

            1 -> {
                RowViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(viewGroup.context),
                        R.layout.settings_row_item, viewGroup, false
                    )
                )
            }

            3 -> {
                ButtonViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(viewGroup.context),
                        R.layout.settings_button_item, viewGroup, false
                    )
                )
            }

            else -> {
                LogoutViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(viewGroup.context),
                        R.layout.settings_logout_item, viewGroup, false
                    )
                )
            }
        }

    }

    /**
     * Each holder keeps its generated binding so onBindViewHolder can set the view model on it.
     */
    inner class RowViewHolder(val binding: SettingsRowItemBinding) : RecyclerView.ViewHolder(binding.root)

    inner class HeaderViewHolder(val binding: SettingsMenuItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ButtonViewHolder(val binding: SettingsButtonItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class LogoutViewHolder(val binding: SettingsLogoutItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
