/*
 * Sizes each grid child so that numberOfItems of them, with their margins, fill the available
 * space along the orientation, and can make each child square. All three layout-params factories
 * pass their result through applyRatio, so the size is set whenever params are created, based on
 * the manager's current size and padding.
 */
package com.prilenia.uipro.dashboard.utils

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

@Suppress("SameParameterValue")
class RatioGridLayoutManager(
    context: Context?,
    spanCount: Int = 2,
    orientation: Int = androidx.recyclerview.widget.RecyclerView.HORIZONTAL,
    reverseLayout: Boolean = false,
    val numberOfItems: Int,
    val isSquare: Boolean = false
) :
    GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    private val ratio = 1f / numberOfItems

    private val availableWidth
        get() = this.width - this.paddingStart - this.paddingEnd

    private val availableHeight
        get() = this.height - this.paddingTop - this.paddingBottom

    private fun applyRatio(lp: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        when (orientation) {
            HORIZONTAL -> {
                // Example: 1000px available, 4 items and 8px margins on each side give (1000 - 4 *
                // 16) * 0.25 = 234px per item.
                val wValue =
                    ((availableWidth - numberOfItems * (lp.marginStart + lp.marginEnd)) * ratio).toInt()
                lp.width = wValue
                if (isSquare) {
                    lp.height = wValue
                }
            }
            VERTICAL -> {
                val hValue =
                    ((availableHeight - numberOfItems * (lp.topMargin + lp.bottomMargin)) * ratio).toInt()
                lp.height = hValue
                // In vertical mode the height comes from the available height, and square items
                // copy it into the width.
                if (isSquare) {
                    lp.width = hValue
                }
            }
        }
        return lp
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        val lp = super.generateDefaultLayoutParams()
        return applyRatio(lp)
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        val l = super.generateLayoutParams(lp)
        return applyRatio(l)
    }

    override fun generateLayoutParams(c: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        val l = super.generateLayoutParams(c, attrs)
        return applyRatio(l)
    }
}
