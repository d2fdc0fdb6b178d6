/*
 * Builds a TimePicker from the given time and mode and sets it as the dialog's view. The dialog is
 * its own click listener for the positive button, whose click reads the three wheels and passes
 * them to timeSetListener; the negative button has no listener and only closes the dialog.
 */
package com.prilenia.base.views.timepickerwithseconds.view;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog holding a {@link TimePicker} with seconds; its positive button hands the picked time to
 * the listener.
 */
public class TimePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    /** Told of the time picked when the dialog's positive button is pressed. */
    public interface TimeSetListener {
        void onTimeSet(TimePicker view, int hourOfDay, int minute, int seconds);
    }

    private final TimePicker timePicker;
    private final TimeSetListener timeSetListener;

    public TimePickerDialog(Context context, TimeSetListener timeSetListener, int hourOfDay, int minute,
                            int seconds, boolean is24HourView) {
        super(context);
        this.timeSetListener = timeSetListener;
        timePicker = new TimePicker(context);
        // No listener is set on the picker, so the three setters below tell no one.
        timePicker.setIs24HourView(is24HourView);
        timePicker.setCurrentHour(hourOfDay);
        timePicker.setCurrentMinute(minute);
        timePicker.setCurrentSecond(seconds);
        setView(timePicker);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (DialogInterface.OnClickListener) null);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE && timeSetListener != null) {
            // Drops focus from the wheels before they are read, so a value being typed into one is
            // taken in first.
            timePicker.clearFocus();
            timeSetListener.onTimeSet(timePicker, timePicker.getCurrentHour(), timePicker.getCurrentMinute(),
                    timePicker.getCurrentSecond());
        }
    }
}
