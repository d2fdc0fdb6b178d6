/*
 * Holds the editing state for a scene's timer trigger and rebuilds a SceneTimer from it whenever
 * the user changes a field. loadTimer seeds the fields once from an existing timer and sets the
 * schedule type last. Each setter then updates its LiveData and calls rebuildTimer, which
 * assembles a fresh SceneTimer for the current schedule type into timerLiveData. validateTimer
 * checks that built timer against its type's rules and either emits it through timerEvent or shows
 * an error. A clock subscription started in init replaces `now` with the time in the repository's
 * time zone, and all past-date checks compare against that value.
 */
package com.prilenia.uipro.scenes.editor.activation.schedule

import android.app.Application
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.prilenia.scene.trigger.DayMoment
import com.prilenia.scene.trigger.IntervalUnit
import com.prilenia.scene.trigger.ScheduleType
import com.prilenia.ui8.dashboard.actions.ControllerUtils
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.uipro.scenes.details.data.TimerTriggerData
import com.prilenia.uipro.scenes.editor.activation.schedule.summary.describe
import com.prilenia.uipro.scenes.editor.activation.schedule.summary.getDayPeriod
import com.prilenia.uipro.scenes.editor.activation.schedule.summary.getIntervalValue
import com.prilenia.uipro.scenes.editor.activation.schedule.summary.getScheduleType
import com.prilenia.uipro.scenes.editor.activation.schedule.summary.parseDays
import com.prilenia.uipro.scenes.editor.activation.schedule.summary.parseHourMinute
import com.prilenia.uipro.scenes.editor.activation.schedule.summary.getIntervalUnit
import com.prilenia.uipro.scenes.editor.activation.schedule.types.widgets.ValidatingTimePickerDialog.TimePickerData
import com.prilenia.util.DateFormats.isoDateTime
import com.prilenia.util.DateFormats.time12hPattern
import com.prilenia.util.DateFormats.time24h
import com.prilenia.util.DateFormats.time12h
import com.prilenia.util.NumberUtils
import com.prilenia.viewmodel.SingleLiveEvent
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.SceneTimer
import com.lordemex.domain.repositories.base.UnitRepository
import com.lordemex.domain.util.applyIoMainSingle
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar

/**
 * The UI reads state through the getXxxLiveData accessors and drives changes through the public
 * setters; private loaders only copy values out of the source timer.
 */
class TimerScheduleViewModel(application: Application, private val unitRepository: UnitRepository) : BaseViewModel(application) {
    private companion object {
        private const val defaultHour = 0
        private const val defaultMinute = 0
    }

    /**
     * Source timer, assigned only once in loadTimer; the loaders read it, so they depend on that
     * assignment.
     */
    private lateinit var timer: SceneTimer

    /**
     * Fallback unit for buildIntervalString when the displayed unit label matches no IntervalUnit.
     */
    private val timeUnit = IntervalUnit.MINUTES
    private val timerValid = SingleLiveEvent<Boolean>()
    /**
     * First is the previous schedule type and second the current one; rebuildTimer and
     * validateTimer use only second.
     */
    private val scheduleTypePair = MutableLiveData<Pair<ScheduleType?, ScheduleType>>()
    private val timerLiveData = MutableLiveData<SceneTimer>()
    val timerEvent = SingleLiveEvent<SceneTimer>()

    private val intervalText = MutableLiveData<String>()
    private val unitOptions = MutableLiveData<List<String>>()
    private val unitText = MutableLiveData<String>()

    /**
     * Labels in DayMoment order, so a list position equals the ordinal that setOffsetMode expects
     * and offsetModeIndex holds.
     */
    val unitNames = DayMoment.values().map { getString(it.labelResId) }
    private var offsetMode = DayMoment.AT_TIME_OF_DAY
    val offsetModeIndex = ObservableInt()
    /**
     * hour and minute mean a time of day or an offset from sunrise/sunset, depending on
     * offsetMode.
     */
    private var hour = defaultHour
    private var minute = defaultMinute
    private val offsetText = MutableLiveData<String>()
    private val widgetState = MutableLiveData<TimePickerData?>()
    private val weekDays = MutableLiveData<List<Int>>()
    private val monthDays = MutableLiveData<List<Int>>()

    private val timeText = MutableLiveData<String>()
    private val dateText = MutableLiveData<String>()
    private val dateRange = MutableLiveData<Pair<ZonedDateTime, ZonedDateTime>?>()
    private val pastWarning = MutableLiveData<TimePickerData?>()

    /**
     * Time of the ONCE date/time, kept apart from hour/minute so offset edits do not change it.
     */
    private var hourOfDay = defaultHour
    private var minuteOfHour = defaultMinute

    /**
     * Starts in the device zone and is replaced when the clock subscription succeeds.
     */
    private var now: ZonedDateTime = ZonedDateTime.now()
    private var selectedDateTime: ZonedDateTime = ZonedDateTime.now()


    init {
        subscribeToClock()
    }


    /**
     * Resets to 0:00 first, so the sunrise/sunset modes, which carry no time, keep zeros.
     */
    private fun loadTimeOfDay() {
        hour = defaultHour
        minute = defaultMinute

        if (offsetMode == DayMoment.SUNRISE || offsetMode == DayMoment.SUNSET) {
            return
        }

        // setOffset also calls rebuildTimer, which does nothing during loadTimer because the
        // schedule type is set only at its end.
        val timeParts = timer.parseHourMinute(defaultHour, defaultMinute)
        setOffset(timeParts.first, timeParts.second)
    }

    private fun loadUnitOptions() {
        val unitOptions = IntervalUnit.values().map { getString(it.labelResId) }
        val intervalValue = timer.getIntervalValue()
        val value = timer.getIntervalUnit(timeUnit)

        this.unitOptions.value = unitOptions
        unitText.value = getString(value.labelResId)
        this.intervalText.value = intervalValue
    }

    private fun loadMonthDays() {
        monthDays.value = timer.parseDays(timer.daysOfMonth)
    }

    /**
     * rebuildTimer writes this same seven-day string for DAILY, so a daily timer opens with no
     * week days ticked.
     */
    private fun loadWeekDays() {
        val days = if (timer.daysOfWeek == "1,2,3,4,5,6,7")
            emptyList() // every day is not displayed as selected day(s)
            else timer.parseDays(timer.daysOfWeek)

        weekDays.value = days
    }

    /**
     * Time of day is shown in 12-hour form, which buildAbsoluteTime parses back; offsets use the
     * 24-hour format because they are spliced directly into the absolute time string.
     */
    private fun updateOffsetText() {
        offsetText.value = when (offsetMode) {
            DayMoment.SUNRISE, DayMoment.SUNSET -> ""
            DayMoment.AT_TIME_OF_DAY -> {
                formatTime(hour, minute, true)
            }
            DayMoment.BEFORE_SUNRISE, DayMoment.AFTER_SUNRISE, DayMoment.BEFORE_SUNSET, DayMoment.AFTER_SUNSET -> {
                formatTime(hour, minute)
            }
        }
    }

    /**
     * selectedDateTime is zoned from now.zone, so it is reloaded once the repository's zone is
     * known.
     */
    private fun subscribeToClock() {
        safeSubscribe(unitRepository.currentTime.applyIoMainSingle(), onSuccess = {
            s -> now = s.timeZone.id.run {ZonedDateTime.now(ZoneId.of(this)) }
            loadDateTimeFromTimer()
        })
    }

    fun applyCurrentDate() {
        postDateRange(Pair(selectedDateTime, now))
    }

    /**
     * The new date starts from the device's current time and is compared with midnight of `now`;
     * month goes to withMonth, which takes 1 to 12.
     */
    fun setDate(year: Int, month: Int, day: Int) {
        val timeNow = ZonedDateTime.now()

        val today = timeNow
            .withYear(year)
            .withMonth(month)
            .withDayOfMonth(day)

        val timeNowClean = now.withHour(0).withMinute(0).withSecond(0)

        // Past days are clamped to today while keeping the selected time. Example: now is 10 June
        // 14:00, and the user picks 9 June; midnight 10 June is after 9 June, so the result is 10
        // June. Picking 10 June keeps it, because the device time on that day is after midnight.
        selectedDateTime = if (timeNowClean.isAfter(today))
            selectedDateTime.withYear(timeNowClean.year).withMonth(timeNowClean.monthValue).withDayOfMonth(timeNowClean.dayOfMonth)
        else
            selectedDateTime.withYear(year).withMonth(month).withDayOfMonth(day)

        rebuildTimer()
        updateDateLabels()
    }

    /**
     * Only when the selected date is today in the repository zone do the current hour and minute
     * become the picker's minimum; the data goes to pastWarning, not widgetState.
     */
    fun validateDateTime() {
        val minHour: Int
        val minMinute: Int

        if (now.year == selectedDateTime.year
            && now.month == selectedDateTime.month
            && now.dayOfMonth == selectedDateTime.dayOfMonth
        ) {
            minHour = now.hour
            minMinute = now.minute
        } else {
            minHour = Integer.MIN_VALUE
            minMinute = Integer.MIN_VALUE
        }

        postPastWarning(TimePickerData(hourOfDay, minuteOfHour, false,
            Int.MAX_VALUE, Int.MAX_VALUE, minHour, minMinute,
            getString(R.string.ui7_schedule_specific_date_time_in_the_past)))
    }

    /**
     * Labels update before rebuildTimer, and hourOfDay/minuteOfHour seed the picker in
     * validateDateTime.
     */
    fun setTime(hour: Int, minute: Int) {
        hourOfDay = hour
        minuteOfHour = minute

        selectedDateTime = selectedDateTime.withHour(hour).withMinute(minute)

        updateDateLabels()

        rebuildTimer()
    }

    /**
     * mode is a DayMoment ordinal. Choosing the current mode again keeps the entered offset; a new
     * mode resets it to 0:00. The text is refreshed before rebuildTimer because buildAbsoluteTime
     * reads offsetText.
     */
    fun setOffsetMode(mode: Int) {
        val dayMoment = DayMoment.values()[mode]

        if (offsetMode == dayMoment)
            return

        offsetMode = dayMoment

        hour = defaultHour
        minute = defaultMinute

        updateOffsetText()

        rebuildTimer()
    }

    /**
     * Offset modes limit the picker to hours 0–5 and minutes 0–59 and attach the six-hour range
     * message; time of day gets no message.
     */
    fun showOffsetPicker() {
        val isTimeOfDay = offsetMode == DayMoment.AT_TIME_OF_DAY
        val maxHour = if (isTimeOfDay) Integer.MAX_VALUE else 5
        val minHour = if (isTimeOfDay) Integer.MAX_VALUE else 0
        val maxMinute = if (isTimeOfDay) Integer.MAX_VALUE else 59
        val minMinute = if (isTimeOfDay) Integer.MAX_VALUE else 0
        val validationMsg = if (isTimeOfDay) null else getString(R.string.ui7_schedule_select_an_offset_six_hours_range)

        postWidgetState(TimePickerData(hour, minute, !isTimeOfDay, maxHour, maxMinute,
            minHour, minMinute, validationMsg))
    }


    fun setOffset(hourOfDay: Int, minute: Int) {
        hour = hourOfDay
        this.minute = minute
        // 12-hour text only for AT_TIME_OF_DAY, matching the time12h parse in buildAbsoluteTime.
        offsetText.value = formatTime(hourOfDay, minute, offsetMode == DayMoment.AT_TIME_OF_DAY)

        rebuildTimer()
    }


    fun setInterval(newInterval: CharSequence) {
        val interval = newInterval.toString()
        // Strips leading zeros: "007" becomes "7" and "000" becomes an empty string.
        val formatedInterval = Regex("^0+").replace(interval, "")

        if (intervalText.value == interval)
            return

        intervalText.value = formatedInterval
        rebuildTimer()
    }

    fun refreshTimer() {
        rebuildTimer()
    }

    fun setMonthDays(days: List<Int>) {
        monthDays.value = days
        rebuildTimer()
    }

    fun setScheduleType(scheduleType: ScheduleType) {
        // On the first call, from loadTimer, the previous type is null.
        val oldScheduleType = scheduleTypePair.value?.second
        scheduleTypePair.value = Pair(oldScheduleType, scheduleType)
        rebuildTimer()
    }

    fun setWeekDaysList(days: List<Int>) {
        this.weekDays.value = days
        rebuildTimer()
    }

    fun postDateRange(range: Pair<ZonedDateTime, ZonedDateTime>?) {
        dateRange.value = range
    }

    fun postPastWarning(pickerData: TimePickerData?) {
        pastWarning.value = pickerData
    }

    fun postWidgetState(timePickerData: TimePickerData?) {
        widgetState.value = timePickerData
    }

    /**
     * Returns silently until rebuildTimer has produced a timer and a schedule type is set.
     */
    fun validateTimer() {
        val timerValue = timerLiveData.value ?: return
        val scheduleType = scheduleTypePair.value?.second ?: return
        var message = ""

        when (scheduleType) {
            ScheduleType.INTERVAL -> {
                // Non-numeric or missing input parses to -1, which fails the check below like an
                // out-of-range value.
                val interval = NumberUtils.parseInt(timerValue.getIntervalValue(), -1)

                if (interval == -1 || interval !in ScheduleConstantsKt.getMinuteRange())
                    message = ScheduleConstantsKt.getTimeRangeFormat().format(getString(R.string.ui7_scenes_enter_numeric_value_in_range))
            }

            ScheduleType.WEEKLY -> {
                if (timerValue.daysOfWeek.isNullOrEmpty())
                    message = getString(R.string.ui7_scenes_select_at_least_one_day_of_week)
            }
            ScheduleType.MONTHLY -> {
                if (timerValue.daysOfMonth.isNullOrEmpty())
                    message = getString(R.string.ui7_scenes_select_at_least_one_day_of_month)
            }
            ScheduleType.ONCE -> {
                timerValue.absoluteTime.run {

                    if (this.isNullOrEmpty()) {
                        message = getString(R.string.ui7_schedule_specific_date_time_in_the_past)
                    } else {
                        // absoluteTime is read as a local date-time and placed in the repository's
                        // zone before the comparison with now.
                        val timerDateTime = LocalDateTime.parse(this, isoDateTime)

                        if (now.isAfter(timerDateTime.atZone(now.zone)))
                            message = getString(R.string.ui7_schedule_specific_date_time_in_the_past)
                    }
                }
            }
            else -> {}
        }

        // An empty message means every check passed, so only a valid timer reaches timerEvent.
        if (message.isEmpty())
            timerEvent.value = timerValue
        else
            showError(message)
    }

    fun getTimeTextLiveData() = timeText
    fun getDateTextLiveData() = dateText
    fun getOffsetTextLiveData() = offsetText
    fun getTimerValidEvent() = timerValid
    fun getScheduleTypeLiveData() = scheduleTypePair
    fun getUnitOptionsLiveData() = unitOptions
    fun getMonthDaysLiveData() = monthDays
    fun getWeekDaysLiveData() = weekDays
    fun getDateRangeLiveData() = dateRange
    fun getPastWarningLiveData() = pastWarning
    fun getWidgetStateLiveData() = widgetState
    fun getIntervalTextLiveData() = intervalText
    fun getUnitTextLiveData() = unitText


    /**
     * Any parse failure of absoluteTime makes the selected date/time fall back to now.
     */
    private fun loadDateTimeFromTimer() {
        val dateTimeString = timer.absoluteTime

        selectedDateTime = try {
            LocalDateTime.parse(dateTimeString, isoDateTime).atZone(now.zone)
        } catch (ex: Exception) {
            now
        }

        hourOfDay = selectedDateTime.hour
        minuteOfHour = selectedDateTime.minute

        updateDateLabels()
    }

    /**
     * The type is loaded first so that updateOffsetText and loadTimeOfDay branch on the timer's
     * own mode.
     */
    private fun loadAllFields() {
        loadTypeFromTimer()
        updateOffsetText()
        loadTimeOfDay()
    }

    private fun loadTypeFromTimer() {
        offsetMode = timer.getDayPeriod()
        // Pushes the mode's ordinal to the bound selector, in the same order as unitNames.
        offsetModeIndex.set(offsetMode.ordinal)
    }

    private fun updateDateLabels() {
        // The date pattern comes from a string resource, so the date label follows the app's
        // localisation.
        dateText.value = selectedDateTime.format(DateTimeFormatter.ofPattern(getString(R.string.ui7_simple_date_format)))
        timeText.value = selectedDateTime.format(time12hPattern)
    }

    private fun formatOnceDate(): String {
        return selectedDateTime.format(isoDateTime)
    }

    /**
     * Returns null until an offset text exists. Offset modes prefix a sign and add seconds and a
     * suffix letter: if offsetText reads 01:30, BEFORE_SUNSET gives "-01:30:00T".
     */
    private fun buildAbsoluteTime(): String? {
        val offsetText = this.offsetText.value ?: return null

        return when (offsetMode) {
            DayMoment.SUNRISE -> "0:0:0R"
            DayMoment.SUNSET -> "0:0:0T"
            DayMoment.AT_TIME_OF_DAY -> {
                // Converts the displayed 12-hour text to 24-hour form; unparseable text yields
                // null.
                val date = time12h.parse(offsetText) ?: return null
                val formatted = time24h.format(date)
                formatted
            }
            DayMoment.BEFORE_SUNRISE -> String.format("%s%s:00%s", "-", offsetText, "R")
            DayMoment.AFTER_SUNRISE -> String.format("%s%s:00%s", "+", offsetText, "R")
            DayMoment.BEFORE_SUNSET -> String.format("%s%s:00%s", "-", offsetText, "T")
            DayMoment.AFTER_SUNSET -> String.format("%s%s:00%s", "+", offsetText, "T")
        }
    }

    /**
     * Reverse lookup by translated label, so it depends on the labels matching those set in
     * loadUnitOptions.
     */
    private fun findUnitByLabel(label: String): IntervalUnit? {
        return IntervalUnit.values().firstOrNull { getString(it.labelResId) == label }
    }

    private fun joinDays(days: List<Int>?) = days?.joinToString(",")

    /**
     * Value followed by the unit symbol; an empty value leaves only the symbol.
     */
    private fun buildIntervalString(): String {
        val unitLabel = unitText.value
        val unit = unitLabel?.let {
            findUnitByLabel(it) // search enum by translated label
        } ?: timeUnit
        val intervalValue = intervalText.value ?: ""

        return intervalValue + unit.symbol
    }

    /**
     * Builds a fresh timer from the current fields instead of editing `timer`, so fields that do
     * not belong to the chosen type stay null.
     */
    private fun rebuildTimer() {

        val newTimer: SceneTimer
        // Nothing is built until a schedule type exists.
        val scheduleType = scheduleTypePair.value?.second ?: return

        // Which value is written for the type depends on the controller's firmware: code on new
        // firmware, fieldCount otherwise.
        val scheduleTypeValue =
            if (ControllerUtils.isOnNewFirmware()) scheduleType.code else scheduleType.fieldCount

        newTimer = when (scheduleType) {
            ScheduleType.DAILY -> SceneTimer(null, scheduleTypeValue, null, null, "1,2,3,4,5,6,7", null, null, buildAbsoluteTime(), null, null, null)
            ScheduleType.INTERVAL -> SceneTimer(null, scheduleTypeValue, null, buildIntervalString(), null, null, null, null, null, null, null)
            ScheduleType.MONTHLY -> SceneTimer(null, scheduleTypeValue, null, null, null, monthDaysString(), null, buildAbsoluteTime(), null, null, null)
            ScheduleType.WEEKLY -> SceneTimer(null, scheduleTypeValue, null, null, weekDaysString(), null, null, buildAbsoluteTime(), null, null, null)
            ScheduleType.ONCE -> SceneTimer(null, scheduleTypeValue, null, null, null, null, formatOnceDate(), null, null, null, null)
        }

        // The name is regenerated from the timer's own contents on every rebuild.
        timerLiveData.value = newTimer.copy(name = newTimer.describe(appContext))
    }

    private fun monthDaysString(): String? {
        return joinDays(monthDays.value)
    }

    private fun weekDaysString(): String? {
        return joinDays(weekDays.value)
    }

    /**
     * Uses today's Calendar with only the hour and minute replaced; the result is used purely as
     * text.
     */
    private fun formatTime(hourOfDay: Int, minute: Int, amPm: Boolean = false): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minute)
        return getTimeFormat(amPm).format(calendar.time)
    }

    private fun getTimeFormat(amPm: Boolean): SimpleDateFormat {
        return if (amPm) time12h else time24h
    }

    /**
     * Runs only once, so later calls (for example, after the view is recreated) keep the state
     * being edited.
     */
    fun loadTimer(data: TimerTriggerData?) {
        if (this::timer.isInitialized)
            return

        // Without data, an all-null timer is used, and the type defaults to INTERVAL below.
        timer = data?.timer ?: SceneTimer(null, null, null, null, null, null, null, null, null, null, null)

        val scheduleType = timer.getScheduleType() ?: ScheduleType.INTERVAL

        loadUnitOptions()
        loadAllFields()
        loadWeekDays()
        loadMonthDays()
        loadDateTimeFromTimer()

        // Set last, so the first rebuildTimer that actually builds sees every field loaded.
        setScheduleType(scheduleType)
    }


}
