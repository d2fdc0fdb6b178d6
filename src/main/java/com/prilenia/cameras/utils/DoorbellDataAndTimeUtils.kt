package com.prilenia.cameras.utils

import android.content.Context
import android.text.format.DateFormat
import com.lordemex.android.R
import java.util.Calendar
import java.util.Locale

object DoorbellDataAndTimeUtils {

    private const val SECONDS_IN_A_MINUTE = 60
    private const val SECONDS_IN_A_HOUR = SECONDS_IN_A_MINUTE * 60
    private const val SECONDS_IN_A_DAY = SECONDS_IN_A_HOUR * 24

    private const val RECORDING_DAY_FORMAT = "MMM dd, yyyy"
    private const val RECORDING_HOUR_FORMAT = "HH:mm:ss"

    /**
     * Get recording date from timestamp
     *
     * @param timestamp timestamp
     * @return recording date
     */
    fun getRecordingDateFromTimestamp(timestamp: String): String {
        // The timestamp is read as epoch milliseconds; a non-numeric string makes toLong() throw
        // NumberFormatException.
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.timeInMillis = timestamp.toLong()
        // Month names follow the device locale, e.g. "Mar 05, 2021"; the default time zone decides
        // the day.
        return DateFormat.format(RECORDING_DAY_FORMAT, calendar).toString()
    }

    /**
     * Get recording time from timestamp
     *
     * @param timestamp timestamp
     * @return recording time
     */
    fun getRecordingTimeFromTimestamp(timestamp: String): String {
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.timeInMillis = timestamp.toLong()
        // HH gives a 24-hour clock, so 3 PM reads "15:00:00" whatever the user's 12/24-hour
        // setting.
        return DateFormat.format(RECORDING_HOUR_FORMAT, calendar).toString()
    }

    /**
     * Get text based on the elapsed time
     *
     * @param context the Android context
     * @param elapsedTime value that represent time difference between operation
     * @return formatted text based on the elapsed time
     */
    fun getTextBasedOnElapsedTime(context: Context, elapsedTime: Int): String {
        // Thresholds are checked smallest first and each unit is truncated: 59 gives seconds, 3599
        // gives 59 minutes, 86399 gives 23 hours, 90000 gives 1 day. Negative values fall into the
        // seconds branch.
        return when {
            elapsedTime < SECONDS_IN_A_MINUTE -> context.getString(
                    R.string.ui8_elapsed_second_format,
                    elapsedTime.toString()
            )
            elapsedTime < SECONDS_IN_A_HOUR -> context.getString(
                    R.string.ui8_elapsed_minutes_format,
                    (elapsedTime / SECONDS_IN_A_MINUTE).toString()
            )
            elapsedTime < SECONDS_IN_A_DAY -> context.getString(
                    R.string.ui8_elapsed_hours_format,
                    (elapsedTime / SECONDS_IN_A_HOUR).toString()
            )
            else -> context.getString(
                    R.string.ui8_elapsed_days_format,
                    (elapsedTime / SECONDS_IN_A_DAY).toString()
            )
        }
    }
}
