/*
 * Shows trigger-detail choices as drop-down rows. Each row is a text view from the shared item
 * layout, filled with the label of the item at its position.
 */
package com.prilenia.uipro.scenes.editor.activation.device.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.prilenia.databinding.DropDownItemBinding
import com.prilenia.dropdown.DropDownAdapter

class TriggerDetailsAdapter(
    context: Context
) : DropDownAdapter(context) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        val detailsText: TextView
        // A null convertView means there is no row to reuse, so a new one is inflated without
        // attaching it to parent.
        if (view == null) {
            val binding = DropDownItemBinding.inflate(inflater, parent, false)
            view = binding.root
            detailsText = binding.textView
            // The text view is kept as the tag so recycled rows skip the lookup
            view.tag = detailsText
        } else {
            detailsText = view.tag as TextView
        }
        detailsText.text = items[position].label
        return view
    }
}
