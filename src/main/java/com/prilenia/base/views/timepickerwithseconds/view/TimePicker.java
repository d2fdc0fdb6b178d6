/*
 * Lays three NumberPicker wheels side by side for hours, minutes and seconds, each starting at 0.
 * A wheel turned by the user and each setter both end in onTimeChanged, which reads all three
 * wheels and passes them to the listener, so no time is stored apart from the wheels. The hour
 * wheel's formatter follows is24HourView and is swapped by updateHourFormat whenever the mode
 * changes.
 */
package com.prilenia.base.views.timepickerwithseconds.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Locale;

/**
 * A time picker with hour, minute and second wheels. In 12-hour view the hour wheel still holds
 * 0-23 but shows each value as 12-hour time with AM/PM.
 */
public class TimePicker extends LinearLayout {

    /** Told of every change of the hour, minute or second wheel. */
    public interface OnTimeChangedListener {
        void onTimeChanged(TimePicker view, int hourOfDay, int minute, int seconds);
    }

    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private final NumberPicker secondPicker;
    private boolean is24HourView = true;
    private OnTimeChangedListener onTimeChangedListener;

    public TimePicker(Context context) {
        this(context, null);
    }

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        hourPicker = addWheel(context, 23);
        minutePicker = addWheel(context, 59);
        secondPicker = addWheel(context, 59);
        updateHourFormat();
    }

    private NumberPicker addWheel(Context context, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        // Pads to two digits, so 7 shows as 07.
        picker.setFormatter(value -> String.format(Locale.getDefault(), "%02d", value));
        picker.setOnValueChangedListener((p, oldVal, newVal) -> onTimeChanged());
        // Zero width with weight 1 makes the three wheels split the row's width evenly.
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private void updateHourFormat() {
        if (is24HourView) {
            hourPicker.setFormatter(value -> String.format(Locale.getDefault(), "%02d", value));
        } else {
            // Only the label changes: 0 shows as 12 AM, 12 as 12 PM and 13 as 1 PM, while
            // getCurrentHour still returns 0-23.
            hourPicker.setFormatter(value -> String.format(Locale.getDefault(), "%d %s",
                    value % 12 == 0 ? 12 : value % 12, value < 12 ? "AM" : "PM"));
        }
        // Redraws the wheel so the visible hour takes the new formatter at once.
        hourPicker.invalidate();
    }

    private void onTimeChanged() {
        if (onTimeChangedListener != null) {
            onTimeChangedListener.onTimeChanged(this, getCurrentHour(), getCurrentMinute(), getCurrentSecond());
        }
    }

    public void setOnTimeChangedListener(OnTimeChangedListener onTimeChangedListener) {
        this.onTimeChangedListener = onTimeChangedListener;
    }

    /**
     * Must not be null, as it is unboxed into the boolean field.
     */
    public void setIs24HourView(Boolean is24HourView) {
        this.is24HourView = is24HourView;
        updateHourFormat();
    }

    public boolean is24HourView() {
        return is24HourView;
    }

    public Integer getCurrentHour() {
        return hourPicker.getValue();
    }

    public void setCurrentHour(Integer currentHour) {
        // NumberPicker.setValue does not call the value-change listener, so onTimeChanged is
        // called by hand; each setter tells the listener once, with the other two wheels' current
        // values.
        hourPicker.setValue(currentHour);
        onTimeChanged();
    }

    public Integer getCurrentMinute() {
        return minutePicker.getValue();
    }

    public void setCurrentMinute(Integer currentMinute) {
        minutePicker.setValue(currentMinute);
        onTimeChanged();
    }

    public Integer getCurrentSecond() {
        return secondPicker.getValue();
    }

    public void setCurrentSecond(Integer currentSecond) {
        secondPicker.setValue(currentSecond);
        onTimeChanged();
    }
}
