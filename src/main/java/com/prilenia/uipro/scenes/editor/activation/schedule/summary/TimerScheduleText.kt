package com.prilenia.uipro.scenes.editor.activation.schedule.summary

import android.content.Context
import com.prilenia.scene.trigger.DayMoment
import com.prilenia.scene.trigger.IntervalUnit
import com.prilenia.scene.trigger.ScheduleType
import com.prilenia.util.DateFormats
import com.prilenia.util.NumberUtils
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.SceneTimer
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Builds the human-readable description of a scene timer, or an empty string when no [context] is given.
 */
fun SceneTimer.describe(context: Context?): String {
    // Without a context no string resources can be loaded, so this returns before the schedule
    // type is even read.
    if (context == null) {
        return ""
    }

    // A timer that runs on all seven weekdays is described as a daily one.
    val scheduleType = if (daysOfWeek == "1,2,3,4,5,6,7") {
        ScheduleType.DAILY
    } else {
        // getScheduleType gives null when type matches no known code, and that null falls to the
        // else branch below, giving "". Only the exact string "1,2,3,4,5,6,7" counts as daily, so
        // the same days written with spaces stay weekly.
        getScheduleType()
    }

    return when (scheduleType) {
        ScheduleType.ONCE -> describeOnce(context)
        ScheduleType.INTERVAL -> describeInterval(context)
        ScheduleType.DAILY -> describeEveryDay(context)
        ScheduleType.WEEKLY -> describeWeekly(context)
        ScheduleType.MONTHLY -> describeMonthly(context)
        else -> ""
    }
}

/**
 * Daily timers share formatWithPeriod with weekly ones, and only the two labels differ.
 */
private fun SceneTimer.describeEveryDay(context: Context): String =
    formatWithPeriod(
        context,
        atLabel = context.getString(R.string.ui7_create_scene_schedule_every_day_at),
        onlyPrefix = context.getString(R.string.ui7_create_scene_schedule_every_day),
    )

/**
 * For sunrise/sunset timers, time holds the offset rather than a clock time. A null time or one of
 * two characters or fewer keeps both defaults. Each colon-separated part keeps only digits and
 * dots, so "+01:30:00R" gives 1 to 30. A part still holding a dot, such as "5.0", fails
 * toIntOrNull and keeps its default.
 */
fun SceneTimer.parseHourMinute(defaultHour: Int = 0, defaultMinute: Int = 0): Pair<Int, Int> {
    var hour = defaultHour
    var minute = defaultMinute
    time?.takeIf { it.length > 2 }?.let { raw ->
        val parts = raw.split(":").map { part ->
            part.replace(Regex("[^\\d.]"), "")
        }
        parts.getOrNull(0)?.toIntOrNull()?.let { hour = it }
        parts.getOrNull(1)?.toIntOrNull()?.let { minute = it }
    }
    return hour to minute
}

/** Decodes the `time` field to determine relative-to-sunrise/sunset vs plain-time scheduling. */
fun SceneTimer.getDayPeriod(): DayMoment {
    val raw = time ?: return DayMoment.AT_TIME_OF_DAY
    if (raw.isEmpty()) return DayMoment.AT_TIME_OF_DAY

    // The sign picks before or after, and the last character picks sunrise ("R") or sunset ("T").
    // For example "-00:45:00T" is BEFORE_SUNSET and "06:00:00R" is SUNRISE. A signed value ending
    // in neither letter, like any other value, is a plain time of day.
    return when {
        raw.startsWith("+") -> when {
            raw.endsWith("R") -> DayMoment.AFTER_SUNRISE
            raw.endsWith("T") -> DayMoment.AFTER_SUNSET
            else -> DayMoment.AT_TIME_OF_DAY
        }
        raw.startsWith("-") -> when {
            raw.endsWith("R") -> DayMoment.BEFORE_SUNRISE
            raw.endsWith("T") -> DayMoment.BEFORE_SUNSET
            else -> DayMoment.AT_TIME_OF_DAY
        }
        raw.endsWith("R") -> DayMoment.SUNRISE
        raw.endsWith("T") -> DayMoment.SUNSET
        else -> DayMoment.AT_TIME_OF_DAY
    }
}

/**
 * Renders the sunrise/sunset/time-of-day variants used by the daily and weekly timers.
 * A sunrise/sunset offset of zero is shown as plain sunrise/sunset.
 */
private fun SceneTimer.formatWithPeriod(
    context: Context,
    atLabel: String,
    onlyPrefix: String,
): String {
    var dayPeriod = getDayPeriod()
    val (hour, minute) = parseHourMinute()
    // The sign is not in the parsed numbers, because parseHourMinute strips it, so it survives
    // only in dayPeriod. An offset counts only when either part is positive.
    val hasOffset = hour > 0 || minute > 0

    // A zero before/after offset collapses to plain sunrise or sunset, so no "0h0m" offset text is
    // printed.
    when (dayPeriod) {
        DayMoment.BEFORE_SUNRISE, DayMoment.AFTER_SUNRISE -> {
            if (!hasOffset) dayPeriod = DayMoment.SUNRISE
        }
        DayMoment.BEFORE_SUNSET, DayMoment.AFTER_SUNSET -> {
            if (!hasOffset) dayPeriod = DayMoment.SUNSET
        }
        else -> {}
    }

    // The label is looked up after the collapse above, so it matches the final period.
    val periodLabel = context.getString(dayPeriod.labelResId)
    // For a plain time the numbers are a clock time, so 5 and 0 give "05:00". An offset is printed
    // as hours and minutes after onlyPrefix, so "+01:30:00R" gives the prefix, "1h30m", then the
    // after-sunrise label.
    return when (dayPeriod) {
        DayMoment.AT_TIME_OF_DAY -> "$atLabel ${formatClock(hour, minute)}"
        DayMoment.SUNRISE, DayMoment.SUNSET -> "$atLabel $periodLabel"
        else -> "$onlyPrefix ${hour}h${minute}m $periodLabel"
    }
}

/** Formats [hour]:[minute] with two-digit fields (e.g. "05:00", "17:30"). */
private fun formatClock(hour: Int, minute: Int): String = "${hour.padTwoDigits()}:${minute.padTwoDigits()}"

/** Formats this timer's hour:minute with two-digit fields. */
private fun SceneTimer.formatTime(): String {
    val (hour, minute) = parseHourMinute()
    return formatClock(hour, minute)
}

/**
 * The unit comes from the last character of interval and the value from the rest. A character that
 * names no unit still gets stripped from the value, but the text then says minutes.
 */
private fun SceneTimer.describeInterval(context: Context): String {
    val unit = getIntervalUnit(IntervalUnit.MINUTES)
    val value = getIntervalValue()
    val everyLabel = context.getString(R.string.ui7_create_scene_schedule_interval_every)
    val unitLabel = context.getString(unit.labelResId)
    return "$everyLabel $value $unitLabel"
}

/** Parses the trailing unit character of [SceneTimer.interval], falling back to [defaultIntervalType]. */
fun SceneTimer.getIntervalUnit(defaultIntervalType: IntervalUnit): IntervalUnit {
    val lastChar = interval?.lastOrNull()?.toString()
    return IntervalUnit.fromSymbol(lastChar) ?: defaultIntervalType
}

/** Strips the trailing unit character from [SceneTimer.interval] (e.g. "30m" -> "30"). */
fun SceneTimer.getIntervalValue(): String {
    val raw = interval ?: return ""
    if (raw.isEmpty()) return ""
    // The last character is dropped whether or not it is a unit symbol, so "30" on its own becomes
    // "3".
    return raw.substring(0, raw.length - 1).trim()
}

/**
 * The day numbers are listed as parsed from daysOfMonth, so "1, 15" gives "1, 15". The time is
 * always shown as a clock, because sunrise/sunset markers are stripped and not interpreted here.
 */
private fun SceneTimer.describeMonthly(context: Context): String {
    val on = context.getString(R.string.ui7_create_scene_schedule_on_the)
    val dayOfMonth = context.getString(R.string.ui7_create_scene_schedule_day_of_month)
    val at = context.getString(R.string.ui7_create_scene_schedule_interval_at)
    val days = parseDays(daysOfMonth).joinToString(", ")
    val clock = formatTime()
    return "$on $days $dayOfMonth $at $clock"
}

private fun SceneTimer.describeOnce(context: Context): String {
    val on = context.getString(R.string.ui7_create_scene_schedule_on_the)
    val at = context.getString(R.string.ui7_create_scene_schedule_interval_at)
    // When absoluteTime is missing or unparsable, the current moment is shown instead.
    val date = if (absoluteTime.isNullOrEmpty()) {
        Date()
    } else {
        try {
            DateFormats.dateTimeMinutes.parse(absoluteTime ?: "")
        } catch (e: ParseException) {
            Date()
        }
    }
    // The month/day/year order and 12-hour clock with AM/PM marker are fixed patterns. The default
    // locale only affects the characters used, such as the marker text.
    val dateFmt = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(date)
    val timeFmt = SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(date)
    return "$on $dateFmt $at $timeFmt"
}

/** Left-pads this number with zeros to two digits. */
private fun Int.padTwoDigits(): String = toString().padStart(2, '0')

/**
 * Gives the first constant whose code equals type, or null when none does.
 */
fun SceneTimer.getScheduleType(): ScheduleType? {
    return ScheduleType.values().firstOrNull { scheduleType ->
        scheduleType.code == type
    }
}

/**
 * Each number from daysOfWeek becomes its long weekday name, in the given order. Numbers that fail
 * to parse are dropped by parseDays first.
 */
private fun SceneTimer.describeWeekly(context: Context): String {
    val every = context.getString(R.string.ui7_create_scene_schedule_interval_every)
    val at = context.getString(R.string.ui7_create_scene_schedule_interval_at)
    val days = parseDays(daysOfWeek)
        .joinToString(", ") { context.getString(Weekday.fromDayNumber(it).longNameRes) }
    return formatWithPeriod(
        context,
        atLabel = "$every $days $at",
        onlyPrefix = "$every $days",
    )
}

/** Parses a comma-separated list of day numbers, skipping entries that are not numbers. */
fun SceneTimer.parseDays(days: String?): List<Int> =
    days?.split(",")
        ?.map { it.trim() }
        ?.map { NumberUtils.parseInt(it, -1) }
        ?.filter { it != -1 }
        ?: emptyList()
