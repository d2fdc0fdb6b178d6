package com.prilenia.cameras.ezlodoorbell.streaming.timeline

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lordemex.android.R

/**
 * Adds margins between timeline items and half a screen of padding around the first and last items
 */
class TimelineItemItemDecoration(context: Context) :
    RecyclerView.ItemDecoration() {

    /**
     * System display width, not the view's width; the half-screen space assumes the timeline spans
     * the screen.
     */
    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels

    private val itemMargin =
        context.resources.getDimensionPixelSize(R.dimen.timeline_item_margin)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // First and last items get half the screen width as extra space on their outer side
        when (parent.getChildAdapterPosition(view)) {
            0 -> {
                // With a reversed horizontal layout, position 0 sits at the right end, so its
                // outer side is the right.
                outRect.right = itemMargin + (screenWidth / 2)

                // A single-item list is both first and last, so it gets the half-screen space on
                // both sides.
                outRect.left = if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                    itemMargin + (screenWidth / 2)
                } else {
                    itemMargin
                }
            }
            // Only the left side gets spacing here; the right gaps come from each neighbour's left
            // offset.
            state.itemCount - 1 -> {
                outRect.left = itemMargin + (screenWidth / 2)
            }
            else -> {
                outRect.left = itemMargin
            }
        }
    }
}
