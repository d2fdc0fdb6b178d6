/*
 * Turns one SceneTimer into a localized schedule sentence. describe() picks a schedule kind from
 * the timer's type and calls the matching text builder. The daily, weekly and monthly builders
 * share formatTimer, which renders either a clock time or an offset from sunrise or sunset.
 * hasOffset is instance state: formatTimer resets it, hasNonZeroDigit sets it, and everyDayText
 * reads it right after calling formatTimer. describe() rewrites every "00:00:00" in the result as
 * "12:00:00".
 */
package com.prilenia.actionbuilder;

import android.content.Context;
import android.text.TextUtils;

import com.prilenia.scene.trigger.IntervalUnit;
import com.prilenia.scene.trigger.ScheduleType;
import com.prilenia.util.DateFormats;
import com.prilenia.util.NumberUtils;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.SceneTimer;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ScheduleTextFormatter
{
	private SceneTimer timer;
	private Context context;
	/**
	 * Reset to false by formatTimer and set to true only when hasNonZeroDigit finds a non-zero
	 * digit. It chooses between the "every day" and "every day at" wording.
	 */
	private boolean hasOffset;

	public ScheduleTextFormatter(Context context, SceneTimer timer)
	{
		this.context = context;
		this.timer = timer;
	}

	/**
	 * A time ending in R or T is relative to sunrise or sunset, with an optional leading + or -
	 * for after or before. Only a non-zero digit in that time turns the label into an after or
	 * before phrase. Any other string is parsed and reformatted as 24-hour clock time.
	 */
	private String formatTimer(SceneTimer timer)
	{
		hasOffset = false;
		boolean hasDigitOffset = false;

		String time = "";
		if (timer.getTime() != null)
		{
			time = timer.getTime();
		}

		String moment = null;
		if (time.startsWith("+") && time.endsWith("R"))
		{
			hasDigitOffset = hasNonZeroDigit(time);
			moment = (hasDigitOffset)
				? context.getString(R.string.ui7_schedule_day_moment_after_sunrise)
				: context.getString(R.string.ui7_schedule_day_moment_sunrise);
		}
		else if (time.startsWith("-") && time.endsWith("R"))
		{
			hasDigitOffset = hasNonZeroDigit(time);
			moment = (hasDigitOffset)
				? context.getString(R.string.ui7_schedule_day_moment_before_sunrise)
				: context.getString(R.string.ui7_schedule_day_moment_sunrise);
		}
		else if (time.startsWith("+") && time.endsWith("T"))
		{
			hasDigitOffset = hasNonZeroDigit(time);
			moment = (hasDigitOffset)
				? context.getString(R.string.ui7_schedule_day_moment_after_sunset)
				: context.getString(R.string.ui7_schedule_day_moment_sunset);
		}
		else if (time.startsWith("-") && time.endsWith("T"))
		{
			hasDigitOffset = hasNonZeroDigit(time);
			moment = (hasDigitOffset)
				? context.getString(R.string.ui7_schedule_day_moment_before_sunset)
				: context.getString(R.string.ui7_schedule_day_moment_sunset);
		}

		// Without a sign, a trailing R or T always means plain sunrise or sunset.
		if (!(time.startsWith("-")) && !(time.startsWith("+")) && time.endsWith("R"))
		{
			moment = context.getString(R.string.ui7_schedule_day_moment_sunrise);
		}

		if (!(time.startsWith("-")) && !(time.startsWith("+")) && time.endsWith("T"))
		{
			moment = context.getString(R.string.ui7_schedule_day_moment_sunset);
		}

		if (time.startsWith("+") || time.startsWith("-"))
		{
			time = time.substring(1, time.length());
		}

		if (time.endsWith("R") || time.endsWith("T"))
		{
			// Cuts the last four characters together with the R or T, so after the sign is removed
			// "01:30:00R" becomes "01:30".
			time = time.substring(0, time.length() - 4);
		}

		String timeString;
		// Not sun-relative. A missing or unparseable time falls back to a calendar set to hour 1,
		// minute 0, second 0.
		if (moment == null)
		{
			Calendar calendar = Calendar.getInstance();

			Date date = null;
			if (timer.getTime() != null)
			{
				try
				{
					date = DateFormats.time24h.parse(timer.getTime());
				}
				catch (ParseException e)
				{
					timber.log.Timber.e(e);
				}
			}

			if (date == null)
			{
				calendar.set(0, 0, 0, 1, 0, 0);
			}
			else
			{
				calendar.setTime(date);
			}

			timeString = DateFormats.time24h.format(calendar.getTime());
		}
		else
		{
			int hours = 0;
			int mins = 0;
			String[] split = time.split(":");

			// A value with no colon leaves hours and minutes at zero, so only the moment is
			// printed, after a leading space.
			if (split.length > 1)
			{
				hours = NumberUtils.parseInt(split[0], 0);
				mins = NumberUtils.parseInt(split[1], 0);
			}

			timeString = "";
			// "01:30" gives 1 + hour abbreviation + " " + 30 + minute abbreviation + " " + moment.
			// Zero parts are left out.
			if (hours > 0)
			{
				timeString += String.format(Locale.getDefault(), "%d%s ", hours, context.getString(R.string.ui7_general_abbr_hour));
			}
			if (mins > 0)
			{
				timeString += String.format(Locale.getDefault(), "%d%s", mins, context.getString(R.string.ui7_general_abbr_minute));
			}
			timeString += " " + moment;
		}
		return timeString;
	}

	private String midnightToNoon(String text)
	{
		return text.replace("00:00:00", "12:00:00");
	}

	/**
	 * formatTimer must run before hasOffset is read, because it resets the flag and then sets it.
	 * With an offset the text is "every day" + "1h 30m after sunrise"-style text. Without one it
	 * is "every day at" + time.
	 */
	private String everyDayText()
	{
		String timeString = formatTimer(timer);

		String result = !hasOffset
			? String.format("%s %s", context.getString(R.string.ui7_create_scene_schedule_every_day_at), timeString)
			: String.format("%s %s", context.getString(R.string.ui7_create_scene_schedule_every_day), timeString);

		return result;
	}

	/**
	 * The last character of the interval is the unit symbol, matched case-insensitively against
	 * IntervalUnit symbols. The rest, with spaces removed, is the count. A null or empty interval,
	 * or a symbol that matches nothing, falls back to MINUTES.
	 */
	private String intervalText()
	{
		String interval = timer.getInterval();

		String time = "";
		String unit = "";

		if (interval != null && !interval.isEmpty())
		{
			time = interval.substring(0, interval.length() - 1).replace(" ", "");
			unit = interval.substring(interval.length() - 1);
		}

		IntervalUnit intervalUnit = IntervalUnit.MINUTES;
		for (IntervalUnit value : IntervalUnit.values())
		{
			if (value.getSymbol().equalsIgnoreCase(unit))
			{
				intervalUnit = value;
				break;
			}
		}

		String text;

		switch (intervalUnit)
		{
			case DAYS:
				text = String.format("%s %s %s", context.getString(R.string.ui7_create_scene_schedule_interval_every), time, context.getString(R.string.ui7_create_scene_schedule_interval_occurence_days));
				break;
			case HOURS:
				text = String.format("%s %s %s", context.getString(R.string.ui7_create_scene_schedule_interval_every), time, context.getString(R.string.ui7_create_scene_schedule_interval_occurence_hours));
				break;
			case SECONDS:
				text = String.format("%s %s %s", context.getString(R.string.ui7_create_scene_schedule_interval_every), time, context.getString(R.string.ui7_create_scene_schedule_interval_occurence_seconds));
				break;
			case MINUTES:
				text = String.format("%s %s %s", context.getString(R.string.ui7_create_scene_schedule_interval_every), time, context.getString(R.string.ui7_create_scene_schedule_interval_occurence_minutes));
				break;
			default:
				text = null;
				break;
		}

		return text;
	}

	/**
	 * The days-of-month string is inserted as stored, followed by the formatted time.
	 */
	private String monthlyText()
	{
		String days = timer.getDaysOfMonth();
		String text = String.format("%s %s %s %s %s", context.getString(R.string.ui7_create_scene_schedule_on_the), days, context.getString(R.string.ui7_create_scene_schedule_day_of_month), context.getString(R.string.ui7_create_scene_schedule_interval_at), formatTimer(timer));

		return text;
	}

	/**
	 * Parses absoluteTime with the date-time-minutes pattern. If it is empty or fails to parse,
	 * the current date and time are shown instead.
	 */
	private String onceText()
	{
		Date date = new Date();
		if (!TextUtils.isEmpty(timer.getAbsoluteTime()))
		{
			try
			{
				date = DateFormats.dateTimeMinutes.parse(timer.getAbsoluteTime());
			}
			catch (ParseException e)
			{
				timber.log.Timber.e(e);
			}
		}
		String dateString = DateFormats.usDate.format(date);
		String timeString = DateFormats.time12h.format(date);

		String text = String.format("%s %s %s %s", context.getString(R.string.ui7_create_scene_schedule_on_the), dateString, context.getString(R.string.ui7_create_scene_schedule_on_the), timeString);

		return text;
	}

	/**
	 * Null days fall back to the every-day text, and seven entries read as every day at the time.
	 * Otherwise numbers map 1 to Monday through 7 to Sunday. An unparseable entry counts as 1, and
	 * other numbers are skipped. For example, "1,3" gives every + Monday, Wednesday + at + time.
	 */
	private String weeklyText()
	{
		if (timer.getDaysOfWeek() == null)
		{
			return everyDayText();
		}

		String[] daysOfWeek = timer.getDaysOfWeek().split(",");
		if (daysOfWeek.length == 7)
		{
			String timeString = formatTimer(timer);
			return String.format("%s %s", context.getString(R.string.ui7_create_scene_schedule_every_day_at), timeString);
		}

		String list = String.format("%s ", context.getString(R.string.ui7_create_scene_schedule_interval_every));
		for (String s : daysOfWeek)
		{
			int day = NumberUtils.parseInt(s, 1);

			switch (day)
			{
				case 2:
					list += String.format("%s, ", context.getString(R.string.ui7_day_long_tuesday));
					break;
				case 3:
					list += String.format("%s, ", context.getString(R.string.ui7_day_long_wednesday));
					break;
				case 4:
					list += String.format("%s, ", context.getString(R.string.ui7_day_long_thursday));
					break;
				case 5:
					list += String.format("%s, ", context.getString(R.string.ui7_day_long_friday));
					break;
				case 6:
					list += String.format("%s, ", context.getString(R.string.ui7_day_long_saturday));
					break;
				case 7:
					list += String.format("%s, ", context.getString(R.string.ui7_day_long_sunday));
					break;
				case 1:
					list += String.format("%s, ", context.getString(R.string.ui7_day_long_monday));
					break;
			}
		}

		// Drops the separator after the last day name. If no day matched, the list stays as "every
		// " and nothing is removed.
		if (list.endsWith(", "))
		{
			list = list.substring(0, list.length() - 2);
		}

		String timeString = formatTimer(timer);
		String weeklyText = String.format(" %s %s", context.getString(R.string.ui7_create_scene_schedule_interval_at), timeString);
		return list.concat(weeklyText);
	}

	/**
	 * Matches the timer's numeric type against each ScheduleType's field count. A null or
	 * unmatched type is treated as INTERVAL. Any kind that shares DAILY's field count is then
	 * split by days of week: exactly "1,2,3,4,5,6,7" is DAILY, and anything else, including null,
	 * is WEEKLY.
	 */
	public String describe()
	{
		ScheduleType scheduleType = ScheduleType.INTERVAL;
		for (ScheduleType type : ScheduleType.values())
		{
			if ((timer.getType() != null) && type.getFieldCount() == timer.getType())
			{
				scheduleType = type;
				break;
			}
		}
		if (scheduleType.getFieldCount() == ScheduleType.DAILY.getFieldCount())
		{
			if (TextUtils.equals(timer.getDaysOfWeek(), "1,2,3,4,5,6,7"))
			{
				scheduleType = ScheduleType.DAILY;
			}
			else
			{
				scheduleType = ScheduleType.WEEKLY;
			}
		}

		String text;
		switch (scheduleType)
		{
			case DAILY:
				text = everyDayText();
				break;
			case INTERVAL:
				text = intervalText();
				break;
			case MONTHLY:
				text = monthlyText();
				break;
			case WEEKLY:
				text = weeklyText();
				break;
			case ONCE:
				text = onceText();
				break;
			default:
				text = "";
		}

		return midnightToNoon(text);
	}

	/**
	 * Stops after finding a non-zero digit and records the result in {@code hasOffset}.
	 * <br/>
	 * If the data is invalid early return.
	 *
	 * @param text This is the input text
	 * @return true if it finds a non-zero digit
	 */
	public final boolean hasNonZeroDigit(String text)
	{
		// early return for either invalid data; 1. null 2. empty
		if (text == null || text.isEmpty()) return false;

		boolean hasNonZeroDigit = false;

		for (final char digitChar : text.toCharArray())
		{
			boolean isDigit = Character.isDigit(digitChar);
			if (isDigit)
			{
				String digitStr = Character.toString(digitChar);
				if (TextUtils.isEmpty(digitStr)) continue;
				// Each digit overwrites hasOffset, and the scan returns at the first non-zero
				// digit. Text without digits leaves hasOffset unchanged.
				hasNonZeroDigit = (Integer.valueOf(digitStr) > 0);
				hasOffset = hasNonZeroDigit;
				// return quickly without having to scan any additional remaining characters in loop
				if (hasNonZeroDigit) return hasNonZeroDigit;
			}
		}

		return hasNonZeroDigit;
	}
}
