// Stand-in for com.kizitonwose.calendarview.utils (CalendarView by kizitonwose is not served):
// the month after and before a month.
package com.kizitonwose.calendarview.utils

import java.time.YearMonth

val YearMonth.next: YearMonth get() = plusMonths(1)

val YearMonth.previous: YearMonth get() = minusMonths(1)
