// Stand-in for com.kizitonwose.calendarview.model.CalendarMonth (CalendarView by kizitonwose is
// not served): one month with its weeks of day cells.
package com.kizitonwose.calendarview.model

import java.time.YearMonth

data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>) {
    val year: Int get() = yearMonth.year
    val month: Int get() = yearMonth.monthValue
}
