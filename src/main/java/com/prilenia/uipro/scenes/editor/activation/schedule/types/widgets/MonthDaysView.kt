/*
 * Shows days 1 to 31 as toggle cells in a vertical stack of horizontal rows, with as many columns
 * as fit the view's measured width. Because the column count depends on width, the rows are built
 * on a global layout pass, not in init. Each toggle updates selectedDaySet, pushes it back through
 * the selectedDays setter to resync every cell, and then sends the sorted days to the listener. A
 * selection set before the rows exist is still shown, because each cell reads selectedDaySet when
 * it is created.
 */
package com.prilenia.uipro.scenes.editor.activation.schedule.types.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.jakewharton.rxbinding2.view.RxView
import kotlin.math.max

class MonthDaysView @JvmOverloads
constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var onDaySelectionChangedListener: OnDaySelectionChangedListener? = null

    private val monthDays = (1..31).toSet()

    private val selectedDaySet = mutableSetOf<Int>()
    private val dayViews = mutableListOf<DayToggleView>()

    init {
        orientation = LinearLayout.VERTICAL

        // The filter makes building happen once: width > 0 waits until the view is measured, and
        // after the rows are added childCount is no longer 0, so later layout passes are skipped.
        RxView.globalLayouts(this)
                .filter(::isReadyToPopulate)
                .subscribe(::populateWhenReady)
    }

    private fun isReadyToPopulate(it: Any) =
            childCount == 0 && width > 0

    private fun populateWhenReady(unit: Any) =
        buildRows()

    private fun createRow(row: List<Int>, columnCount: Int) =
            LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )

                // Only full rows get a weightSum. For example, 7 columns give rows of 1–7 through
                // 22–28 a weightSum of 7, while the last row of 29–31 keeps the default.
                if (row.size == columnCount)
                    weightSum = row.size.toFloat()

                row.forEach { day ->
                    DayToggleView(context).apply {
                        setWidth(100)
                        index = day
                        text = day.toString()
                        onCheckedChanged = { checked -> updateSelection(day, checked) }
                        // Applies any selection that was set through selectedDays before the rows
                        // were built.
                        isChecked = selectedDaySet.contains(day)

                        dayViews.add(this)
                        addView(this)
                    }

                }
            }

    private fun buildRows() {
        // Each day cell is 100 px wide
        val columnCount = max(1, measuredWidth / 100)
        val rows = monthDays.toList().chunked(columnCount)

        rows.forEach { row ->
            addView(createRow(row, columnCount))
        }
    }

    private fun updateSelection(index: Int, isChecked: Boolean) {
        if (isChecked)
            selectedDaySet.add(index)
        else
            selectedDaySet.remove(index)

        // Going through the setter resyncs the checked state of every cell with the set.
        selectedDays = selectedDaySet.toList()

        onDaySelectionChangedListener?.onDaysSelected(selectedDaySet.sorted())
    }

    /**
     * Selected days of the month
     */
    var selectedDays: List<Int>?
        get() = selectedDaySet.sorted()
        set(value) {
            // A null value is ignored and leaves the current selection and cells as they are.
            if (value == null) return

            // Replaces the set's contents, so days absent from the new list are dropped.
            selectedDaySet.clear()
            selectedDaySet.addAll(value)

            dayViews.forEach {
                it.isChecked = value.contains(it.index)
            }
        }
}
