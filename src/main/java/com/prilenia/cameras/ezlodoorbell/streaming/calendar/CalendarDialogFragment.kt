/*
 * Bottom-sheet month calendar for choosing a day. newInstance puts the selected Calendar and the
 * device ids into the arguments, and onViewCreated reads them back to set up and scroll the
 * calendar view. It then asks the view model for recording dates for those ids. When that LiveData
 * emits, the dates are kept in a local list and every cell is rebound, so days with recordings
 * show as available. Tapping a day or Today passes a Calendar to the listener from
 * setOnDaySelectedListener and dismisses the sheet.
 */
package com.prilenia.cameras.ezlodoorbell.streaming.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilenia.databinding.CalendarDialogBinding
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.utils.next
import com.kizitonwose.calendarview.utils.previous
import com.lordemex.android.R
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.WeekFields
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class CalendarDialogFragment : BottomSheetDialogFragment() {
    private val viewModel: CalendarDialogViewModel by viewModels()
    private lateinit var binding: CalendarDialogBinding
    /**
     * Set through setOnDaySelectedListener; while it is null, day and Today taps only dismiss the
     * sheet.
     */
    private var onDaySelected: ((Calendar) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.calendar_dialog_fragment, container, false)
        // Lets LiveData bound in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        binding.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val selectedDate = getSelectedDate(arguments)
        // Null until the view model emits, so bind marks every day unavailable until then.
        var recordingDates: List<LocalDate>? = null

        binding.apply {
            // The calendar covers the last twelve months up to the current one
            val currentMonth = YearMonth.now()
            val startMonth = currentMonth.minusMonths(12)
            // The week starts on the locale's first day, such as Sunday for US locales and Monday
            // for most European ones.
            val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
            calendarView.setup(startMonth, currentMonth, firstDayOfWeek)

            // Calendar months are zero-based while YearMonth is one-based, so MONTH 2 becomes
            // month 3 (March).
            val selectedYearMonth = YearMonth.of(selectedDate[Calendar.YEAR], selectedDate[Calendar.MONTH] + 1)
            calendarView.scrollToMonth(selectedYearMonth)
            // With no item animator, the full rebind from notifyCalendarChanged redraws cells
            // without change animations.
            calendarView.itemAnimator = null

            calendarView.dayBinder = object : DayBinder<DayViewContainer> {
                // Each cell's click callback turns its LocalDate into a Calendar, reports it and
                // closes the sheet.
                override fun create(view: View) = DayViewContainer(view) { date ->
                    val calendar = Calendar.getInstance()
                    calendar.set(Calendar.YEAR, date.year)
                    calendar.set(Calendar.MONTH, date.monthValue - 1)
                    calendar.set(Calendar.DAY_OF_MONTH, date.dayOfMonth)
                    onDaySelected?.invoke(calendar)
                    dismiss()
                }

                override fun bind(container: DayViewContainer, day: CalendarDay) {
                    // A day counts as available only if its date appears in the loaded recording
                    // dates.
                    val isAvailable = recordingDates?.contains(day.date) ?: false
                    // Compared field by field because selectedDate is a Calendar and day.date is a
                    // LocalDate; the -1 matches Calendar's zero-based month.
                    val isDateSelected = selectedDate[Calendar.DAY_OF_MONTH] == day.date.dayOfMonth &&
                                         selectedDate[Calendar.MONTH] == day.date.monthValue - 1 &&
                                         selectedDate[Calendar.YEAR] == day.date.year

                    container.bind(day, isAvailable, isDateSelected)
                }
            }

            backIcon.setOnClickListener {
                // Paging is relative to the first visible month; if none is found, the tap does
                // nothing.
                calendarView.findFirstVisibleMonth()?.let {
                    calendarView.smoothScrollToMonth(it.yearMonth.previous)
                }
            }
            nextMonthIcon.setOnClickListener {
                calendarView.findFirstVisibleMonth()?.let {
                    calendarView.smoothScrollToMonth(it.yearMonth.next)
                }
            }

            // Builds the header by lowercasing the enum name, capitalising it and keeping three
            // letters, so MARCH becomes "Mar 2024"; MAY is already exactly three letters.
            calendarView.monthScrollListener = {
                val monthHeader = "${
                    it.yearMonth.month.name.lowercase(Locale.getDefault())
                        .replaceFirstChar { char ->
                            if (char.isLowerCase()) char.titlecase(Locale.getDefault())
                            else char.toString()
                        }.substring(0, 3)
                } ${it.year}"

                lastDayText.text = monthHeader
                nextMonthIcon.visibility = if (it.yearMonth == YearMonth.now()) View.INVISIBLE else View.VISIBLE
            }
        }

        // Uses the device ids from the arguments, or an empty list when none were passed.
        viewModel.getRecordingDates(getDeviceIds(arguments))

        viewModel.apply {
            isCloseClicked.observe(viewLifecycleOwner, {
                dismiss()
            })
            isTodayClicked.observe(viewLifecycleOwner, {
                // Today reports the current instant rather than a calendar cell's date.
                onDaySelected?.invoke(Calendar.getInstance())
                dismiss()
            })
            this.recordingDates.observe(viewLifecycleOwner, {
                // Stores the dates in the local that bind reads, then rebinds all cells so their
                // availability updates.
                recordingDates = it
                binding.calendarView.notifyCalendarChanged()
            })
        }
    }

    fun setOnDaySelectedListener(listener: (Calendar) -> Unit) {
        this.onDaySelected = listener
    }

    companion object {
        private const val SELECTED_DATE = "selected_date"
        private const val DEVICE_IDS = "device_ids"

        fun newInstance(selectedDate: Calendar, deviceIds: ArrayList<String>): CalendarDialogFragment {
            val fragment = CalendarDialogFragment()
            val args = Bundle()
            // Storing both values in the arguments lets onViewCreated read them back after the
            // fragment is recreated.
            args.putSerializable(SELECTED_DATE, selectedDate)
            args.putStringArrayList(DEVICE_IDS, deviceIds)
            fragment.arguments = args
            return fragment
        }

        fun getSelectedDate(bundle: Bundle?): Calendar {
            // Falls back to the current date and time when the bundle or entry is missing or is
            // not a Calendar.
            return bundle?.get(SELECTED_DATE) as? Calendar ?: Calendar.getInstance()
        }

        fun getDeviceIds(bundle: Bundle?): List<String> {
            return bundle?.getStringArrayList(DEVICE_IDS) ?: emptyList()
        }
    }
}
