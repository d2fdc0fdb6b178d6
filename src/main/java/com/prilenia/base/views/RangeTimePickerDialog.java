/*
 * A time picker dialog that keeps the chosen time inside an optional lower and upper bound. The
 * constructor registers the dialog as the picker's time-changed listener through reflection. Each
 * change is then checked against the bounds, and an out-of-range value makes the picker jump back
 * to the last accepted time, whose formatted text also becomes the dialog title.
 */
package com.prilenia.base.views;

import android.app.TimePickerDialog;
import android.content.Context;
import android.util.Pair;
import android.widget.TimePicker;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.util.Calendar;

public class RangeTimePickerDialog extends TimePickerDialog {

    private DateFormat timeFormat;
    //defaults to no range
    private int lowerHour = -1;
    private int lowerMinute = -1;
    private int upperHour = 25;
    private int upperMinute = 25;

    private int selectedHour = 0;
    private int selectedMinute = 0;

    private Calendar calendar = Calendar.getInstance();

    public RangeTimePickerDialog(Context context, OnTimeSetListener callBack, int hourOfDay, int minute,
                                 boolean is24HourView) {
        super(context, callBack, hourOfDay, minute, is24HourView);
        selectedHour = hourOfDay;
        selectedMinute = minute;
        timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
        // If the private mTimePicker field cannot be found or read, the exceptions are ignored and
        // the dialog is left without this registration.
        try {
            Class<?> superclass = getClass().getSuperclass();
            Field mTimePickerField = superclass.getDeclaredField("mTimePicker");
            mTimePickerField.setAccessible(true);
            TimePicker mTimePicker = (TimePicker) mTimePickerField.get(this);
            mTimePicker.setOnTimeChangedListener(this);
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
    }

    private void updateTitle(final TimePicker view, final int hour, final int minute) {
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        String formattedtime = timeFormat.format(calendar.getTime());
        setTitle(formattedtime);
    }

    public Pair<Integer,Integer> getSelectedTime(){
        return new Pair<> (selectedHour,selectedMinute);
    }

    public Pair<Integer,Integer> getUpperBound (){
        return new Pair<> (upperHour,upperMinute);
    }

    public Pair<Integer,Integer> getLowerBound (){
        return new Pair<> (lowerHour,lowerMinute);
    }

    public void setUpperBound(int hour,int minute){
        upperHour = hour;
        upperMinute = minute;
    }

    public void setLowerBound(int hour,int minute){
        lowerHour = hour;
        lowerMinute = minute;
    }


    @Override
    public void onTimeChanged(TimePicker view, int hour, int minute) {
        boolean inRange = true;

        // Check if time is in selected range
        if (hour < lowerHour || (hour == lowerHour) && minute < lowerMinute) {
            inRange = false;
        }
        if (hour > upperHour || (hour == upperHour) && minute > upperMinute) {
            inRange = false;
        }
        if (inRange) {
            selectedHour = hour;
            selectedMinute = minute;
        }
        //set the time on the picker to the last time in range
        updateTime(selectedHour, selectedMinute);
        updateTitle(view,selectedHour,selectedMinute);
    }
}
