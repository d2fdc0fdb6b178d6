/*
 * Shows a horizontal row of dot views, one per scroll position of a paged grid in a RecyclerView,
 * and highlights the one for the current position. attachRecyclerView must run first, because its
 * recycler's adapter count drives every dot calculation. It then calls setGridSize, which rebuilds
 * the dots and selects the first one. After that, adapterDataObserver rebuilds the row when the
 * dot count changes, and onItemSnapped turns a snapped adapter position into a column and moves
 * the highlight. All these paths share currentPosition, which holds the index of the highlighted
 * dot child, not the adapter position.
 */
package com.prilenia.uipro.dashboard.sections.utils

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.lordemex.android.R

class DashboardCircleIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var recyclerView: RecyclerView
    private lateinit var snapHelper: SnapHelper
    /**
     * Without the XML attributes these stay -1, which equals LayoutParams.MATCH_PARENT when
     * rebuildDots uses them as a width or height.
     */
    private var itemWidth = -1
    private var itemHeight = -1
    private var itemMargin = -1
    private var selectedResId: Int = 0
    private var unselectedResId: Int = 0
    private var maxIndicators = Int.MAX_VALUE

    /**
     * Items visible at once, columnCount * rowCount; with no more items than this, no dots are
     * shown.
     */
    private var pageSize = 1
    private var rowCount: Int = 1
    private var columnCount: Int = 1

    // currentPosition is set to -1 so selectDot(0) can set the first indicator as selected
    private var currentPosition = -1

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // Without attributes both drawable ids stay 0, so the dots get no background.
        if (attrs == null) return
        val a = context.obtainStyledAttributes(attrs, R.styleable.DashboardCircleIndicator)
        // Indices into the DashboardCircleIndicator styleable
        itemWidth = a.getDimensionPixelSize(5, -1)
        itemHeight = a.getDimensionPixelSize(0, -1)
        itemMargin = a.getDimensionPixelSize(1, -1)
        selectedResId =
            a.getResourceId(3, com.lordemex.android.R.drawable.dashboard_section_indicator_selected)
        unselectedResId =
            a.getResourceId(4, com.lordemex.android.R.drawable.dashboard_section_indicator_unselected)
        maxIndicators = a.getInteger(2, Int.MAX_VALUE)
        a.recycle()
    }

    private fun selectDot(position: Int) {
        // Do nothing when the position is already selected.
        if (currentPosition == position) return
        val itemCount = getItemCount()

        // With more pages than dots, keep the selection within the visible dots.
        val selectedIndex: Int
        // Example with maxIndicators 5 and 8 dots: positions 0 to 3 map to themselves, 4 to 6 all
        // map to dot 3, and only the last position 7 maps to dot 4.
        if (maxIndicators >= itemCount) {
            selectedIndex = position
        } else {
            selectedIndex = if (position >= maxIndicators - 1) {
                maxIndicators - if (position == itemCount - 1) 1 else 2
            } else {
                position
            }
        }


        // The old dot is reset only when one was selected; getChildAt returns null for an index
        // outside the children.
        val previousSelectedDotView: View? = getChildAt(currentPosition)
        if (currentPosition >= 0 && previousSelectedDotView != null) {
            previousSelectedDotView.setBackgroundResource(unselectedResId)
        }

        val newSelectedDotView = getChildAt(selectedIndex)
        newSelectedDotView?.setBackgroundResource(selectedResId)
        currentPosition = selectedIndex
    }

    /**
     * returns the number of indicator dots
     */
    private fun getItemCount(): Int {
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        // A single page, or an empty or missing adapter, needs no dots.
        if (itemCount <= pageSize) {
            return 0
        }
        // Counts columns by rounding itemCount / rowCount up, then subtracts the columns shown
        // beside the first, giving one dot per scroll position. Example: 11 items, 2 rows, 3
        // columns gives 5 rounded up to 6, minus 2, so 4 dots.
        var shouldBeTwoWide = itemCount / rowCount

        // Round up when the items don't fill the last column
        val exactDividing: Boolean = itemCount.toFloat() % rowCount == 0.0f
        if (!exactDividing) {
            shouldBeTwoWide += 1
        }

        return shouldBeTwoWide - (columnCount - 1)
    }

    private fun rebuildDots() {
        val itemCount = getItemCount()
        removeAllViews()
        // Creates at most maxIndicators dots, and each background follows currentPosition, so a
        // rebuild keeps an existing highlight.
        for (i in 0 until itemCount.coerceAtMost(maxIndicators)) {
            val indicatorDot = View(context)
            val layoutParam = generateDefaultLayoutParams()
            layoutParam.width = itemWidth
            layoutParam.height = itemHeight
            layoutParam.leftMargin = itemMargin
            layoutParam.rightMargin = itemMargin
            indicatorDot.setBackgroundResource(if (currentPosition == i) selectedResId else unselectedResId)
            addView(indicatorDot, layoutParam)
        }
    }

    fun attachRecyclerView(recyclerView: RecyclerView, snapHelper: SnapHelper, columnCount: Int, rowCount: Int) {
        this.recyclerView = recyclerView
        this.snapHelper = snapHelper
        setGridSize(columnCount = columnCount, rowCount = rowCount)
    }

    /**
     * Sets the number of rows and columns used to calculate the number of dots
     */
    fun setGridSize(columnCount: Int, rowCount: Int) {
        this.columnCount = columnCount
        this.rowCount = rowCount
        this.pageSize = columnCount * rowCount
        // Rebuilding first lets selectDot(0) find the new children; if currentPosition is already
        // 0, rebuildDots has highlighted dot 0 and selectDot returns early.
        rebuildDots()
        selectDot(0)
    }


    /**
     * Takes effect only once registered on the adapter; every range callback funnels into
     * onChanged.
     */
    val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {

        override fun onChanged() {
            super.onChanged()
            // Verify that the changes don't affect pagination
            if (getItemCount().coerceAtMost(maxIndicators) == childCount) return
            // Setting 0 before rebuilding makes rebuildDots draw dot 0 highlighted.
            currentPosition = 0
            rebuildDots()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            onChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            super.onItemRangeChanged(positionStart, itemCount, payload)
            onChanged()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            onChanged()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            onChanged()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            onChanged()
        }
    }

    /**
     * Divides the snapped adapter position by rowCount to get its column, clamped to the last dot.
     * Example: 2 rows, 3 columns and 10 items give 3 dots, and position 8 is column 4, which
     * becomes dot 2.
     */
    val onItemSnapped: (position: Int) -> Unit = { position ->
        val tempSelectedPos = position / rowCount
        val selectedPos = if (tempSelectedPos >= getItemCount()) {
            getItemCount() - 1
        } else {
            tempSelectedPos
        }

        selectDot(selectedPos)
    }
}
