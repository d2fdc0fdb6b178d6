/*
 * Lays timeline items out horizontally in reverse order and reports a scroll offset measured from
 * the screen centre rather than from the list's start. The offset comes from the first attached
 * child's x position, its index and the fixed item width plus margin. It is negative while the
 * start of the list is still to the right of the centre line.
 */
package com.prilenia.cameras.ezlodoorbell.streaming.timeline

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordemex.android.R

class TimelineLayoutManager(context: Context) :
    LinearLayoutManager(context, HORIZONTAL, true) {

    private val itemWidth = context.resources.getDimensionPixelSize(R.dimen.timeline_item_width)

    private val childSize =
        itemWidth + context.resources.getDimensionPixelSize(R.dimen.timeline_item_margin)

    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels

    override fun computeHorizontalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) {
            return 0
        }

        // With no attached child, the offset falls back to 0.
        val firstChild: View = getChildAt(0) ?: return 0

        val firstChildPosition = getPosition(firstChild)

        // scrolled width of first visible item
        val scrolledChildOffset = firstChild.x.toInt() + itemWidth

        // Example with itemWidth 100, margin 10 and screenWidth 1080: a first child at position 2
        // with x = -40 gives 60 - 540 = -480, plus 2 * 110, so -260.
        var listOffset = scrolledChildOffset - (screenWidth / 2)

        if (firstChildPosition > 0) {
            listOffset += firstChildPosition * childSize
        }
        return listOffset
    }
}
