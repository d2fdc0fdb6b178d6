/*
 * Converts scene schedule data between two shapes: date and time strings or timer records on one
 * side, and lists of named SceneField values on the other. Parsing and formatting go through three
 * static SimpleDateFormat patterns used under the class lock. The field-reading methods look up
 * values by name through findValue. A failed parse leaves as ParseException through sneakyThrow,
 * and the instance itself keeps no state.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene;

import com.prilenia.scene.trigger.ScheduleType;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenesArgs;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.SceneTimer;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.SceneField;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

import kotlin.text.StringsKt;

public final class SceneTimeFormatter {
    public static final Companion Companion = new Companion();
    /**
     * These SimpleDateFormat instances are static and shared, and SimpleDateFormat is not
     * thread-safe, so every use of them holds the class lock.
     */
    private static SimpleDateFormat dateTimeSecondsFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    /**
     * Parses a yyyy-MM-dd HH:mm string and splits it into time, day, month and year fields. Both
     * formatter calls sit inside the lock because they touch shared formatters, while the Calendar
     * is local and needs none. Calendar.MONTH counts from zero, hence the +1, so January is stored
     * as 1.
     */
    public final List<SceneField> createDateFields(String dateString) {
        try {
            Date date;
            String time;
            synchronized (SceneTimeFormatter.class) {
                date = dateTimeFormat.parse(dateString);
                time = timeFormat.format(date);
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // the unset SceneField arguments take their defaults
            List<SceneField> fields = Arrays.asList(
                    new SceneField("time", null, "24_hours_time", time, false, null, null),
                    new SceneField("day", null, "int", Integer.valueOf(calendar.get(Calendar.DAY_OF_MONTH)), false, null,
                            null),
                    new SceneField("month", null, "int", Integer.valueOf(calendar.get(Calendar.MONTH) + 1), false, null,
                            null),
                    new SceneField("year", null, "int", Integer.valueOf(calendar.get(Calendar.YEAR)), false, null, null));

            return fields;
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Builds a year-month-day HH:mm string from the fields that args names. A missing year, month
     * or day is taken from the current date, and a missing time becomes 00:00. The string is then
     * reparsed and written with seconds, which always come out as 00 because the input pattern has
     * none: a lone time of 7:05 gives today's date followed by 07:05:00.
     */
    public final String toOnceDateTime(List<SceneField> triggerWhen, HubScenesArgs.isOnce args) {
        try {
            StringBuilder time = new StringBuilder();
            Calendar calendar = Calendar.getInstance();
            Object year = findValue(triggerWhen, args.getYear());
            time.append(year == null ? Integer.valueOf(calendar.get(Calendar.YEAR)) : year)
                    .append("-");
            Object month = findValue(triggerWhen, args.getMonth());
            time.append(month == null ? Integer.valueOf(calendar.get(Calendar.MONTH) + 1) : month).append("-");
            Object day = findValue(triggerWhen, args.getDay());
            time.append(day == null ? Integer.valueOf(calendar.get(Calendar.DAY_OF_MONTH)) : day)
                    .append(" ");
            Object clock = findValue(triggerWhen, args.getTime());
            time.append(clock == null ? "00:00" : clock);
            synchronized (SceneTimeFormatter.class) {
                Date date = dateTimeFormat.parse(time.toString());
                return dateTimeSecondsFormat.format(date);
            }
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Splits on every colon, keeping empty pieces, drops any piece that is not a whole number, and
     * rejoins the rest without zero padding. So 08:05 becomes 8:5, 08:xx becomes 8, and an empty
     * string gives an empty result.
     */
    public final String normalizeTime(String nma24TimeFormat) {
        List<Integer> parts = new ArrayList<>();
        for (String part : nma24TimeFormat.split(":", -1)) {
            Integer value = StringsKt.toIntOrNull(part);
            if (value != null) {
                parts.add(value);
            }
        }
        return parts.stream()
                .map(String::valueOf)
                .collect(Collectors.joining(":"));
    }

    /**
     * The field named by the sunstate argument holds the direction (intime, before or after) and
     * the time field holds the offset. With an offset of 00:30 and sunstate sunrise, before gives
     * -00:30R; for any other sunstate, after gives +00:30T. Intime ignores the offset and gives
     * 00:00 plus the marker, and any other direction, a missing field included, throws.
     */
    public final String formatSunTime(List<SceneField> triggerWhen, HubScenesArgs.IsSunState args)
            throws IllegalStateException {
        Object upDownCode = findValue(triggerWhen, args.getSunstate());
        String time = (String) findValue(triggerWhen, args.getTime());
        boolean isSunrise = Objects.equals(args.getSunstate(), "sunrise");
        // R marks sunrise, T any other sun state
        String timeChar = isSunrise ? "R" : "T";
        if (Objects.equals(upDownCode, "intime")) {
            return "00:00" + timeChar;
        } else if (Objects.equals(upDownCode, "before")) {
            return "-" + time + timeChar;
        } else if (Objects.equals(upDownCode, "after")) {
            return "+" + time + timeChar;
        } else {
            throw new IllegalStateException("sun const changed");
        }
    }

    /**
     * Adds a weekdays field only for the weekly code and a days field only for the monthly code,
     * so any other or null type gives an empty list. A string such as 1,3,5 becomes an integer
     * list, and a blank or non-numeric entry makes Integer.parseInt throw NumberFormatException.
     */
    public final List<SceneField> timerToFields(SceneTimer timeTrigger) {
        LinkedList<SceneField> fields = new LinkedList<>();
        Integer type = timeTrigger.getType();
        if (type != null && type.intValue() == ScheduleType.WEEKLY.getCode()) {
            String daysOfWeek = timeTrigger.getDaysOfWeek();
            Object weekDays = new Object();
            if (daysOfWeek != null) {
                List<Integer> weekDayList = new ArrayList<>();
                for (String weekDay : daysOfWeek.split(",", -1)) {
                    weekDayList.add(Integer.parseInt(weekDay));
                }
                weekDays = weekDayList;
            }
            fields.add(new SceneField("weekdays", null, "int_array", weekDays, false, null, null));
        }
        Integer monthlyType = timeTrigger.getType();
        if (monthlyType != null && monthlyType.intValue() == ScheduleType.MONTHLY.getCode()) {
            String daysOfMonth = timeTrigger.getDaysOfMonth();
            Object days = new Object();
            if (daysOfMonth != null) {
                List<Integer> dayList = new ArrayList<>();
                for (String day : daysOfMonth.split(",", -1)) {
                    dayList.add(Integer.parseInt(day));
                }
                days = dayList;
            }
            fields.add(new SceneField("days", null, "int_array", days, false, null, null));
        }
        return fields;
    }

    /**
     * When weekdays is absent but days is set, the result is null, so a monthly schedule carries
     * no weekday list. Otherwise the value must be an int array, or the cast throws
     * ClassCastException, and {1,5} joins to 1,5.
     */
    public final String formatWeekdays(List<SceneField> triggerWhen, HubScenesArgs.BaseDateTime args) {
        if (args.getWeekdays() == null) {
            if (args.getDays() == null) {
                // no schedule given means every day of the week
                return "1,2,3,4,5,6,7";
            }

            return null;
        }

        int[] weekdays = (int[]) findValue(triggerWhen, args.getWeekdays());
        return weekdays == null ? null : Arrays.stream(weekdays)
                .mapToObj(String::valueOf)
                .collect(Collectors.joining(","));
    }

    /**
     * Joins the same way as formatWeekdays but has no default: an absent days argument or a
     * missing field gives null.
     */
    public final String formatDays(List<SceneField> triggerWhen, HubScenesArgs.BaseDateTime args) {
        if (args.getDays() == null) {
            return null;
        }

        int[] days = (int[]) findValue(triggerWhen, args.getDays());
        return days == null ? null : Arrays.stream(days)
                .mapToObj(String::valueOf)
                .collect(Collectors.joining(","));
    }

    // Value of the first field with the given name, or null when there is none
    private static Object findValue(List<SceneField> fields, String name) {
        // A null list counts as having no fields, and when names repeat, the first match wins.
        if (fields == null) {
            return null;
        }
        for (SceneField field : fields) {
            if (Objects.equals(field.getName(), name)) {
                return field.getValue();
            }
        }
        return null;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e) so that the
        // compiler sees the branch end.
        throw (T) thrown;
    }

    /**
     * Holds nothing, and the private constructor keeps the static Companion field as its only
     * instance.
     */
    public static final class Companion {
        private Companion() {}
    }
}
