/*
 * Backs a drop-down list whose rows show the second element of each pair. setEntities replaces the
 * adapter's own list and tells the list view to refresh. getView reuses recycled rows and stores
 * each row's text view in its tag to avoid repeated lookups.
 */
package com.prilenia.dropdown

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.lordemex.android.R

/**
 * Data adapter that receives list of [Pair] through [setEntities], where [Pair.first]
 * can be any value, where [Pair.second] is value that will be displayed on list
 */
internal class PairDropDownAdapter<T>(
        context: Context,
) : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Owned by the adapter: setEntities copies the given items into it, so later changes to the
     * caller's list do not show up.
     */
    private val entities: MutableList<Pair<T, String>> = mutableListOf()

    fun setEntities(entitiesNew: List<Pair<T, String>>) {
        entities.clear()
        entities.addAll(entitiesNew)
        notifyDataSetChanged()
    }

    /**
     * Returns the whole Pair, so a caller can read the first value behind a chosen row.
     */
    override fun getItem(position: Int): Any {
        return entities[position]
    }

    /**
     * The id is just the position, so ids are not stable when the entities change.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return entities.count()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        val textView: TextView
        // A new row is inflated only when there is no recycled view; its text view is cached in
        // the tag so recycled rows skip findViewById.
        if (view == null) {
            view = inflater.inflate(R.layout.drop_down_item, parent, false)
            textView = view.findViewById<View>(R.id.detailsText) as TextView
            view.tag = textView
        } else {
            textView = view.tag as TextView
        }
        textView.text = entities[position].second
        return view
    }
}
