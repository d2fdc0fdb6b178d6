/*
 * A time picker dialog whose OK button checks the chosen time against bounds in TimePickerData
 * before accepting it. onTimeChanged copies each picked hour and minute into fields. On its first
 * call it also stores the picker and replaces the positive button's click handler; until then the
 * button keeps the base dialog's behaviour. The new handler compares times as total minutes. On a
 * failed check with a non-empty error, it passes that text to Logger and leaves the dialog open.
 * Otherwise it forwards OK to the base class and dismisses.
 */
package com.prilenia.uipro.scenes.editor.activation.schedule.types.widgets;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TimePicker;

import com.prilenia.util.Logger;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ValidatingTimePickerDialog extends TimePickerDialog {

    private final TimePickerData timePickerData;
    private final DialogInterface.OnDismissListener dismissListener;
    private TimePicker timePicker;
    /**
     * Last time reported by onTimeChanged, starting at the initial time; isTimeInRange reads these
     * rather than the picker.
     */
    private int currentHour;
    private int currentMinute;

    public ValidatingTimePickerDialog(Context context, TimePickerData timePickerData, OnTimeSetListener listener, DialogInterface.OnDismissListener dismissListener) {
        // The picker opens at the data's starting hour and minute, in the 24-hour or 12-hour mode
        // that the data selects.
        super(context, listener, timePickerData.getHourOfDay(), timePickerData.getMinute(), timePickerData.is24HourView());
        Intrinsics.checkNotNullParameter(timePickerData, "timePickerData");
        this.timePickerData = timePickerData;
        this.dismissListener = dismissListener;

        this.currentHour = timePickerData.getHourOfDay();
        this.currentMinute = timePickerData.getMinute();

        Window window = getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        setOnDismissListener(dismissListener);
    }

    private boolean isTimeInRange() {
        // Times become hour × 60 plus minute: min 0:30 is 30, max 23:00 is 1380, and 7:15 is 435,
        // which is in range.
        long minTime = hoursToMinutes(timePickerData.getMinHour()) + timePickerData.getMinMinute();
        long maxTime = hoursToMinutes(timePickerData.getMaxHour()) + timePickerData.getMaxMinute();
        long currentTime = hoursToMinutes(currentHour) + currentMinute;

        // Both ends are inclusive. Default bounds of Integer.MAX_VALUE and Integer.MIN_VALUE let
        // every time pass, and the sums fit in a long.
        return minTime <= currentTime && currentTime <= maxTime;
    }

    private void initTimePicker(TimePicker timePicker) {
        // The OK listener is attached before the picker is stored; once stored, later
        // onTimeChanged calls skip this method.
        attachOkListener();
        this.timePicker = timePicker;
    }

    private void attachOkListener() {
        Button button = getButton(BUTTON_POSITIVE);
        button.setOnClickListener(v -> {
            TimePicker timePicker = this.timePicker;
            // Covers a click arriving before timePicker is stored; such a click does nothing.
            if (timePicker == null) {
                return;
            }
            // validateInput needs API 26, so below that only the range check applies.
            boolean isCorrect = Build.VERSION.SDK_INT < Build.VERSION_CODES.O || timePicker.validateInput();

            // A failed check blocks the click only when validationError is non-empty; with a null
            // or empty message, the time is accepted anyway.
            if (!isCorrect || !isTimeInRange()) {
                CharSequence error = timePickerData.getValidationError();
                if (error != null && error.length() != 0) {
                    Logger.INSTANCE.show(timePickerData.getValidationError());
                    return;
                }
            }
            // The base onClick with BUTTON_POSITIVE delivers the time to the OnTimeSetListener;
            // dismiss is then called here because this handler replaced the button's own closing
            // behaviour.
            onClick(this, BUTTON_POSITIVE);
            timePicker.clearFocus();
            dismiss();
        });
    }

    private long hoursToMinutes(int hours) {
        return TimeUnit.HOURS.toMinutes(hours);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Reports to dismissListener whenever the window detaches, whatever closed the dialog.
        if (dismissListener != null) {
            dismissListener.onDismiss(this);
        }
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        if (timePicker == null) {
            initTimePicker(view);
        }
        // Updated on every change, so the OK check sees the latest selection.
        currentHour = hourOfDay;
        currentMinute = minute;
    }

    /**
     * Value holding the initial time, display mode, inclusive bounds and error text; equals and
     * hashCode cover all eight fields.
     */
    public static final class TimePickerData {

        public static final Companion Companion = new Companion(null);
        private final int hourOfDay;
        private final int minute;
        private final boolean is24HourView;
        private final int maxHour;
        private final int maxMinute;
        private final int minHour;
        private final int minMinute;
        private final String validationError;

        public TimePickerData(int hourOfDay, int minute, boolean is24HourView, int maxHour, int maxMinute, int minHour, int minMinute, String validationError) {
            this.hourOfDay = hourOfDay;
            this.minute = minute;
            this.is24HourView = is24HourView;
            this.maxHour = maxHour;
            this.maxMinute = maxMinute;
            this.minHour = minHour;
            this.minMinute = minMinute;
            this.validationError = validationError;
        }

        // Applies the default values for the arguments whose bits are set in mask.
        public TimePickerData(int hourOfDay, int minute, boolean is24HourView, int maxHour, int maxMinute, int minHour, int minMinute, String validationError, int mask, DefaultConstructorMarker marker) {
            // For example, mask 0xF8 replaces all four bounds and the error, giving an unbounded
            // range with no message; the first three arguments are never replaced.
            this(hourOfDay, minute, is24HourView, (mask & 8) != 0 ? Integer.MAX_VALUE : maxHour, (mask & 0x10) != 0 ? Integer.MAX_VALUE : maxMinute,
                    (mask & 0x20) != 0 ? Integer.MIN_VALUE : minHour, (mask & 0x40) != 0 ? Integer.MIN_VALUE : minMinute,
                    (mask & 0x80) != 0 ? null : validationError);
        }

        public final int getHourOfDay() {
            return hourOfDay;
        }

        public final int getMinute() {
            return minute;
        }

        public final boolean is24HourView() {
            return is24HourView;
        }

        public final int getMaxHour() {
            return maxHour;
        }

        public final int getMaxMinute() {
            return maxMinute;
        }

        public final int getMinHour() {
            return minHour;
        }

        public final int getMinMinute() {
            return minMinute;
        }

        public final String getValidationError() {
            return validationError;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TimePickerData)) {
                return false;
            }
            TimePickerData that = (TimePickerData) other;
            if (hourOfDay != that.hourOfDay) {
                return false;
            }
            if (minute != that.minute) {
                return false;
            }
            if (is24HourView != that.is24HourView) {
                return false;
            }
            if (maxHour != that.maxHour) {
                return false;
            }
            if (maxMinute != that.maxMinute) {
                return false;
            }
            if (minHour != that.minHour) {
                return false;
            }
            if (minMinute != that.minMinute) {
                return false;
            }
            if (!Intrinsics.areEqual(validationError, that.validationError)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A 31-multiplier chain over the fields in declaration order, with the flag counted as
            // 1 or 0 and a null error adding 0; int overflow wraps.
            int result = (hourOfDay * 31 + minute) * 31;
            int flag = is24HourView ? 1 : 0;
            result = (((((result + flag) * 31 + maxHour) * 31 + maxMinute) * 31 + minHour) * 31 + minMinute) * 31;
            return result + (validationError == null ? 0 : validationError.hashCode());
        }

        @Override
        public String toString() {
            return "TimePickerData(hourOfDay=" + hourOfDay + ", minute=" + minute + ", is24HourView=" + is24HourView + ", maxHour=" + maxHour
                    + ", maxMinute=" + maxMinute + ", minHour=" + minHour + ", minMinute=" + minMinute + ", validationError=" + validationError + ")";
        }

        public static final class Companion {
            private Companion() {
            }

            /**
             * Marker ignored; lets the static Companion field be created with a null argument.
             */
            public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }
    }
}
