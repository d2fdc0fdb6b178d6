/*
 * Renders chat messages in a RecyclerView with two row layouts, choosing the layout from each
 * item's type. Type 0 inflates the outbox layout, and every other type inflates the inbox layout.
 * Binding passes the item's value to the row's data-binding variable for types 0 and 1 only. Rows
 * added or changed through submitList are compared with the diff callback that the caller
 * supplies.
 */
package com.prilenia.ui8.voichat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.prilenia.databinding.VoiChatInboxItemBinding
import com.prilenia.databinding.VoiChatOutboxItemBinding
import com.lordemex.android.R

class VoiChatAdapter(itemDiffCallback: DiffUtil.ItemCallback<VoiChatItem<*>>) : ListAdapter<VoiChatItem<*>, RecyclerView.ViewHolder>(itemDiffCallback) {

	inner class OutboxViewHolder(val binding: VoiChatOutboxItemBinding) : RecyclerView.ViewHolder(binding.root) //outbox
	inner class InboxViewHolder(val binding: VoiChatInboxItemBinding) : RecyclerView.ViewHolder(binding.root) //inbox


	override fun getItemViewType(position: Int): Int {
		/**
		 * This type value decides both which layout onCreateViewHolder inflates and which branch
		 * onBindViewHolder takes.
		 */
		return getItem(position).type
	}


	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val item = getItem(position)
		// itemViewType is the type the holder was created with, so the cast below matches the
		// layout chosen in onCreateViewHolder.
		when (holder.itemViewType) {
			0 -> {
				val holderHack = (holder as OutboxViewHolder).binding
				// Assumes every item value is a TextViewData; any other value throws
				// ClassCastException here.
				holderHack.setViewModel(item.value as TextViewData)
			}
			1 -> {
				val holderHack = (holder as InboxViewHolder).binding
				holderHack.setViewModel(item.value as TextViewData)
			}
			else -> {}
		}

	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			0 -> {
				// attachToRoot is false because RecyclerView attaches the row itself; parent is
				// passed so the layout parameters resolve.
				val binding = DataBindingUtil.inflate<VoiChatOutboxItemBinding>(LayoutInflater.from(parent.context), R.layout.voi_chat_outbox_item, parent, false)
				OutboxViewHolder(binding)
			}
			else -> {
				val binding = DataBindingUtil.inflate<VoiChatInboxItemBinding>(LayoutInflater.from(parent.context), R.layout.voi_chat_inbox_item, parent, false)
				InboxViewHolder(binding)
			}
		}
	}
}
