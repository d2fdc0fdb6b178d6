// Stand-in for com.kizitonwose.calendarview.model (CalendarView by kizitonwose is not served): a
// day cell of a month, owned by that month or by the month before or after it.
package com.kizitonwose.calendarview.model

import java.time.LocalDate

enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

data class CalendarDay(val date: LocalDate, val owner: DayOwner) {
    val day: Int get() = date.dayOfMonth
}
