package com.prilenia.ui.extensions

import java.util.Calendar

/**
 * Time ranges of calendar days, in epoch milliseconds, as the recordings filters take them.
 */
object CalendarRangeUtils {

    /**
     * The first and the last millisecond of the given date's day, in the calendar's own time zone.
     */
    fun getTimeRange(date: Calendar): Pair<Long, Long> {
        val start = (date.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val end = (start.clone() as Calendar).apply {
            add(Calendar.DAY_OF_MONTH, 1)
            add(Calendar.MILLISECOND, -1)
        }
        return Pair(start.timeInMillis, end.timeInMillis)
    }
}
