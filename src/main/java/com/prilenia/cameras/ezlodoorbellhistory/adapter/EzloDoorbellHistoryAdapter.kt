/*
 * Feeds a RecyclerView a mixed list of header rows and recording rows, diffed by
 * EzloDoorbellHistoryDiffUtilCallback. getItemViewType maps each item to a layout ID, and
 * onCreateViewHolder builds the matching holder from that ID with the callbacks passed in.
 * onBindViewHolder then casts the holder back and fills it. Recording rows are also registered
 * with one shared SwipeRevealManager under their recording ID.
 */
package com.prilenia.cameras.ezlodoorbellhistory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.prilenia.base.utils.swipetoreveal.SwipeRevealManager
import com.prilenia.cameras.ezlodoorbellhistory.model.EzloDoorbellHistoryItem
import com.prilenia.cameras.ezlodoorbellhistory.model.RecordingItem
import com.prilenia.databinding.DoorbellHistoryItemBinding
import com.prilenia.databinding.DoorbellHistoryTitleBinding
import com.lordemex.android.R

class EzloDoorbellHistoryAdapter(
    private var onDoorbellRecordingClicked: (RecordingItem) -> Unit,
    private var onDeleteRecordingClicked: (RecordingItem) -> Unit,
    private var onCalendarClicked: () -> Unit) :
    ListAdapter<EzloDoorbellHistoryItem, RecyclerView.ViewHolder>(
        EzloDoorbellHistoryDiffUtilCallback()
    ) {

    /**
     * Layout resource IDs double as view types, which keeps the two types distinct because each
     * layout has its own ID.
     */
    companion object {
        private val TYPE_DOORBELL_RECORDING = R.layout.doorbell_history_item
        private val TYPE_HEADER = R.layout.doorbell_history_item_title
    }

    /**
     * One instance serves every recording row, and rows register with it by recording ID rather
     * than by holder.
     */
    private val viewBinderHelper = SwipeRevealManager()

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so it compiles only while these two subtypes cover every
        // item. A new subtype must be added here and in both methods below.
        return when(val item = getItem(position)){
            is EzloDoorbellHistoryItem.Recording -> TYPE_DOORBELL_RECORDING
            is EzloDoorbellHistoryItem.Header -> TYPE_HEADER
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        getItem(position)?.let {
            // The casts below hold because onCreateViewHolder built the holder for this same view
            // type. Changing one mapping without the other throws ClassCastException.
            when (getItemViewType(position)) {
                TYPE_DOORBELL_RECORDING -> {
                    (holder as EzloDoorbellHistoryViewHolder).run {
                        viewBinderHelper.setSyncEnabled(true)
                        viewBinderHelper.bindLayout(
                            binding.swipeToRevealLayout,
                            (it as EzloDoorbellHistoryItem.Recording).recording.recordingId
                        )
                        bind(it)
                    }
                }
                TYPE_HEADER -> {
                    (holder as EzloDoorbellHistoryTitleViewHolder).run {
                        bind(it)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = when (viewType) {
        TYPE_HEADER -> {
            val binding = DoorbellHistoryTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            EzloDoorbellHistoryTitleViewHolder(
                binding = binding,
                onCalendarClicked = onCalendarClicked
            )
        }
        TYPE_DOORBELL_RECORDING -> {
            val binding = DoorbellHistoryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            EzloDoorbellHistoryViewHolder(
                binding = binding,
                onDoorbellRecordingClicked = onDoorbellRecordingClicked,
                onDeleteRecordingClicked = onDeleteRecordingClicked
            )
        }
        else -> throw IllegalArgumentException("ViewType $viewType not handled")
    }

}
