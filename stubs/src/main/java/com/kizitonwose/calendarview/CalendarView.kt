// Stand-in for com.kizitonwose.calendarview.CalendarView (CalendarView by kizitonwose is not
// served): a horizontal list of months between two months, each drawn as week rows of day cells
// inflated from dayViewResource (app:cv_dayViewResource) and filled by dayBinder.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthScrollListener
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.YearMonth

open class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var dayViewResource: Int =
        attrs?.getAttributeResourceValue(APP_NAMESPACE, "cv_dayViewResource", 0) ?: 0

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            notifyCalendarChanged()
        }

    var monthScrollListener: MonthScrollListener? = null

    private var months: List<CalendarMonth> = emptyList()
    private val monthLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    init {
        layoutManager = monthLayoutManager
        adapter = MonthAdapter()
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) notifyMonthScrolled()
            }
        })
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        val list = ArrayList<CalendarMonth>()
        var month = startMonth
        while (!month.isAfter(endMonth)) {
            list.add(buildMonth(month, firstDayOfWeek))
            month = month.plusMonths(1)
        }
        months = list
        notifyCalendarChanged()
    }

    fun scrollToMonth(month: YearMonth) {
        val position = months.indexOfFirst { it.yearMonth == month }
        if (position >= 0) {
            monthLayoutManager.scrollToPositionWithOffset(position, 0)
            post { notifyMonthScrolled() }
        }
    }

    fun smoothScrollToMonth(month: YearMonth) {
        val position = months.indexOfFirst { it.yearMonth == month }
        if (position >= 0) smoothScrollToPosition(position)
    }

    fun findFirstVisibleMonth(): CalendarMonth? =
        months.getOrNull(monthLayoutManager.findFirstVisibleItemPosition())

    fun notifyCalendarChanged() {
        adapter?.notifyDataSetChanged()
    }

    private fun notifyMonthScrolled() {
        findFirstVisibleMonth()?.let { monthScrollListener?.invoke(it) }
    }

    private fun buildMonth(yearMonth: YearMonth, firstDayOfWeek: DayOfWeek): CalendarMonth {
        val first = yearMonth.atDay(1)
        val lead = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        var date = first.minusDays(lead.toLong())
        val weeks = ArrayList<List<CalendarDay>>()
        while (weeks.isEmpty() || YearMonth.from(date) == yearMonth) {
            val week = (0 until 7).map {
                val day = date.plusDays(it.toLong())
                val owner = when {
                    YearMonth.from(day).isBefore(yearMonth) -> DayOwner.PREVIOUS_MONTH
                    YearMonth.from(day).isAfter(yearMonth) -> DayOwner.NEXT_MONTH
                    else -> DayOwner.THIS_MONTH
                }
                CalendarDay(day, owner)
            }
            weeks.add(week)
            date = date.plusDays(7)
        }
        return CalendarMonth(yearMonth, weeks)
    }

    @Suppress("UNCHECKED_CAST")
    private fun bindDay(cell: View, day: CalendarDay) {
        val binder = dayBinder as DayBinder<ViewContainer>? ?: return
        // Each bind inflates new cells, so the tag is always empty and binder.create runs for
        // every cell on every bind, unlike the library, which creates a day's container once per
        // view holder and then only rebinds it.
        val container = cell.tag as? ViewContainer ?: binder.create(cell).also { cell.tag = it }
        binder.bind(container, day)
    }

    private inner class MonthAdapter : Adapter<ViewHolder>() {
        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val monthView = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LayoutParams(this@CalendarView.width.takeIf { it > 0 } ?: LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT)
            }
            return object : ViewHolder(monthView) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val monthView = holder.itemView as LinearLayout
            monthView.removeAllViews()
            // A missing day layout leaves every month empty in this stub, unlike the library,
            // which throws when cv_dayViewResource is not set.
            if (dayViewResource == 0) return
            val inflater = LayoutInflater.from(monthView.context)
            months[position].weekDays.forEach { week ->
                val row = LinearLayout(monthView.context).apply { orientation = LinearLayout.HORIZONTAL }
                week.forEach { day ->
                    val cell = inflater.inflate(dayViewResource, row, false)
                    cell.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                    row.addView(cell)
                    bindDay(cell, day)
                }
                monthView.addView(row)
            }
        }
    }

    private companion object {
        const val APP_NAMESPACE = "http://schemas.android.com/apk/res-auto"
    }
}
