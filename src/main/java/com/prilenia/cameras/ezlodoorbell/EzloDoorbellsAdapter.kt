/*
 * Shows doorbell previews in a RecyclerView and lets EzloDoorbellDiffUtilCallback diff each
 * submitted list. Every row's view holder receives the click callback, and binding passes the item
 * at that position to the holder.
 */
package com.prilenia.cameras.ezlodoorbell

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.prilenia.cameras.ezlodoorbell.model.EzloDoorbellPreview
import com.prilenia.databinding.DoorbellItemBinding

class EzloDoorbellsAdapter(
    private var onDoorbellClicked: (doorbell: EzloDoorbellPreview) -> Unit,
) : ListAdapter<EzloDoorbellPreview, EzloDoorbellsViewHolder>(
    EzloDoorbellDiffUtilCallback(),
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EzloDoorbellsViewHolder {

        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        val id = DoorbellItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return EzloDoorbellsViewHolder(id, onDoorbellClicked)
    }

    override fun onBindViewHolder(holder: EzloDoorbellsViewHolder, position: Int) {
        val doorbellItem = getItem(position)

        holder.bind(doorbellItem)
    }

}
