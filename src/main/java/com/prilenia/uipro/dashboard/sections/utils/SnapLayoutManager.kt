package com.prilenia.uipro.dashboard.sections.utils

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a section's horizontal grid to a column and reports where it settled: the adapter position
 * of the first item of that column (columns hold rowCount items).
 */
class SnapLayoutManager(
    private val rowCount: Int,
    private val onItemSnapped: (position: Int) -> Unit
) : LinearSnapHelper() {

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        if (position != RecyclerView.NO_POSITION) report(position)
        return position
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val view = super.findSnapView(layoutManager)
        if (view != null) report(layoutManager.getPosition(view))
        return view
    }

    private fun report(position: Int) {
        onItemSnapped(position - position % rowCount.coerceAtLeast(1))
    }
}
