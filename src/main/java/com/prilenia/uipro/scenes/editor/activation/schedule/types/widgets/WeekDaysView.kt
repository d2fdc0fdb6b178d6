/*
 * Shows seven weekday toggles in one horizontal row, built in init and labelled through
 * Weekday.fromDayNumber for day numbers 1 to 7. selectedDaySet holds the selection. Toggles and
 * the selectedDays setter keep it in step with the cells, and the listener gets the sorted list
 * after each toggle. The cells do not depend on the view's width, so they are built at once with
 * no wait for layout.
 */
package com.prilenia.uipro.scenes.editor.activation.schedule.types.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.prilenia.uipro.scenes.editor.activation.schedule.summary.Weekday

class WeekDaysView @JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var onDaySelectionChangedListener: OnDaySelectionChangedListener? = null

    private val weekDays = setOf(1, 2, 3, 4, 5, 6, 7)

    private val selectedDaySet = mutableSetOf<Int>()
    private val dayViews = mutableListOf<DayToggleView>()

    init {
        orientation = LinearLayout.HORIZONTAL
        buildDayViews()
    }

    private fun buildDayViews() {
        // Sets the weightSum to the number of days, one unit per day cell.
        weightSum = weekDays.size.toFloat()

        weekDays.forEach { day ->
            DayToggleView(context).apply {
                index = day
                setText(Weekday.fromDayNumber(day).shortNameRes)
                onCheckedChanged = { checked -> updateSelection(day, checked) }
                // During init the set is still empty, so every cell starts unchecked until
                // selectedDays is assigned.
                isChecked = selectedDaySet.contains(day)

                dayViews.add(this)
                addView(this)
            }

        }
    }

    private fun updateSelection(index: Int, isChecked: Boolean) {
        if (isChecked)
            selectedDaySet.add(index)
        else
            selectedDaySet.remove(index)

        // Going through the setter resyncs every cell's checked state with the set.
        selectedDays = selectedDaySet.toList()

        onDaySelectionChangedListener?.onDaysSelected(selectedDaySet.sorted())
    }

    /**
     * Selected days of the week
     */
    var selectedDays: List<Int>?
        get() = selectedDaySet.sorted()
        set(value) {
            // A null value is ignored and leaves the current selection unchanged.
            if (value == null) return

            // Replaces the previous selection with the new list.
            selectedDaySet.clear()
            selectedDaySet.addAll(value)

            dayViews.forEach {
                it.isChecked = value.contains(it.index)
            }
        }
}
