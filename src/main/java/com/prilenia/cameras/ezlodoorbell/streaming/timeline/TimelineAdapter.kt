/*
 * Shows timeline recordings in a RecyclerView by holding a list of TimelineUiModel values and
 * handing each one to a data-bound item layout. Each submitted list is diffed with diffCallback,
 * and each bound row only receives its model through the binding variable. The inflated binding's
 * layout decides how the recording is shown.
 */
package com.prilenia.cameras.ezlodoorbell.streaming.timeline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.prilenia.TimelineItemBinding
import com.prilenia.cameras.ezlodoorbellhistory.RecordingType

class TimelineAdapter :
    ListAdapter<TimelineAdapter.TimelineUiModel, TimelineAdapter.TimelineViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: TimelineViewHolder, position: Int) {
        val item = getItem(position)

        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The view is inflated without attaching it to the parent, because RecyclerView attaches
        // it when the holder is laid out.
        return TimelineViewHolder(TimelineItemBinding.inflate(inflater, parent, false))
    }

    data class TimelineUiModel(
        val uuid: String,
        val recordingType: RecordingType,
        val startTimestamp: Long,
        val videoUrl: String
    )

    class TimelineViewHolder(private val binding: TimelineItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(uiModel: TimelineUiModel) {
            binding.uiModel = uiModel
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<TimelineUiModel>() {
            override fun areContentsTheSame(
                oldItem: TimelineUiModel,
                newItem: TimelineUiModel
            ): Boolean {
                // Data class equality compares all four fields, so a change to any of them counts
                // as changed content.
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: TimelineUiModel,
                newItem: TimelineUiModel
            ): Boolean {
                // Compares only the runtime classes, so any two TimelineUiModel values count as
                // the same item and the diff relies on areContentsTheSame.
                return oldItem::class.java == newItem::class.java
            }
        }
    }
}
