/*
 * Edits a one-time scene timer. It takes the scene editor's once-timer, or a new one whose type
 * code depends on the controller firmware. It seeds a calendar from the timer's absolute time or
 * the controller clock, and lets the date button open a date picker. The inherited calendar is
 * shared by the click listener, the picker callback and updateLabels. Each label refresh writes
 * the calendar back into the timer, so the stored absolute time always matches what the buttons
 * show.
 */
package com.prilenia.scenes.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;

import com.prilenia.actionbuilder.SceneEditor;
import com.prilenia.core.AppUtils;
import com.prilenia.scene.trigger.ScheduleType;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.util.DateFormats;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.SceneTimer;
import com.lordemex.domain.controller.CurrentUserDataLoader;
import com.lordemex.domain.status.v1.StatusUpdateQuery;

import java.text.ParseException;
import java.util.Calendar;

/**
 * Schedule editor for a one-time timer: a date and a time, stored as the timer's absolute time.
 */
public class OnceFragment extends BaseSceneFragment implements DatePickerDialog.OnDateSetListener {
    protected Button dateButton;

    private final View.OnClickListener dateButtonListener = view -> {
        // The calendar may not be seeded yet when the button is pressed. The picker then opens on
        // the device's current date.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        new DatePickerDialog(context == null ? getActivity() : context, this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_scene_schedule_once, container, false);

        initViews(view);
        return view;
    }

    @Override
    protected void initViews(View view) {
        // dateButton must be bound before anything calls updateLabels, which dereferences it.
        dateButton = view.findViewById(R.id.dateButton);
        dateButton.setOnClickListener(dateButtonListener);

        super.initViews(view);
    }

    @Override
    protected void loadSelectedDays() {
        timer = SceneEditor.getInstance().getOnceTimer();

        if (timer == null) {
            timer = new SceneTimer();
            timer.setType(ControllerUtils.isOnNewFirmware() ? ScheduleType.ONCE.getCode() :
                    ScheduleType.ONCE.getFieldCount());
        }

        // onTimerLoaded runs before the timer is stored. The editor therefore receives a timer
        // whose absolute time updateLabels has already filled.
        onTimerLoaded();
        SceneEditor.getInstance().setOnceTimer(timer);
    }

    /**
     * Starts from the timer's absolute time, or from the controller's current local time when it
     * has none.
     */
    @Override
    protected void onTimerLoaded() {
        calendar = Calendar.getInstance();
        // The controller timestamp is in seconds, so multiplying by 1000L gives milliseconds,
        // which are then shifted by the GMT offset in hours. For example, a timestamp of 1000
        // becomes 1,000,000 ms.
        calendar.setTime(AppUtils.addHoursToDate(StatusUpdateQuery.getControllerTimestamp() * 1000L,
                CurrentUserDataLoader.getGmtOffset()));

        if (!TextUtils.isEmpty(timer.getAbsoluteTime())) {
            try {
                calendar.setTime(DateFormats.dateTimeSeconds.parse(timer.getAbsoluteTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        updateLabels();
    }

    @Override
    protected void updateLabels() {
        if (calendar != null) {
            dateButton.setText(DateFormats.usDate.format(calendar.getTime()));
            timeButton.setText(DateFormats.time24h.format(calendar.getTime()));

            if (timer != null) {
                timer.setAbsoluteTime(DateFormats.dateTimeFull.format(calendar.getTime()));
            }
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        // DatePicker months are zero-based, like Calendar.MONTH, so they pass through unchanged.
        // The time of day already in the calendar is kept.
        calendar.set(year, month, dayOfMonth);
        updateLabels();
    }
}
