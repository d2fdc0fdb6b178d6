package com.prilenia.scenes.fragments;

import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TimePicker;

import com.prilenia.actionbuilder.SceneEditor;
import com.prilenia.actionbuilder.TriggerText;
import com.prilenia.base.views.RangeTimePickerDialog;
import com.prilenia.scene.trigger.ScheduleType;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.util.DateFormats;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.SceneTimer;

import java.util.Calendar;

/**
 * Schedule editor for a daily timer (every day of the week at one time of day); the weekly, monthly
 * and one-time editors build on it. The timer edited lives in the SceneEditor singleton.
 */
public class BaseSceneFragment extends RefreshableSceneFragment implements TimePickerDialog.OnTimeSetListener {
    protected SceneTimer timer;
    protected Calendar calendar;
    protected Button timeButton;
    protected Context context;

    private final View.OnClickListener timeButtonListener = view -> {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        new RangeTimePickerDialog(context == null ? getActivity() : context, this,
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_scene_schedule_time, container, false);

        initViews(view);
        return view;
    }

    protected void initViews(View view) {
        timeButton = view.findViewById(R.id.timeButton);
        timeButton.setOnClickListener(timeButtonListener);

        loadSelectedDays();
    }

    /**
     * A daily timer runs on all seven days; it is the weekly form with every day set.
     */
    protected void loadSelectedDays() {
        timer = SceneEditor.getInstance().getDailyTimer();

        if (timer == null) {
            timer = new SceneTimer();
            timer.setType(ControllerUtils.isOnNewFirmware() ? ScheduleType.DAILY.getCode() :
                    ScheduleType.DAILY.getFieldCount());
        }
        timer.setDaysOfWeek("1,2,3,4,5,6,7");

        onTimerLoaded();
        SceneEditor.getInstance().setDailyTimer(timer);
    }

    /**
     * Shows the timer's time of day (00:00 when it has none) and writes it back as 24-hour text.
     */
    protected void onTimerLoaded() {
        calendar = TriggerText.buildTriggerCalendar(0, 0, timer.getTime());
        updateLabels();
    }

    protected void updateLabels() {
        if (calendar != null) {
            String time = DateFormats.time24h.format(calendar.getTime());
            timeButton.setText(time);

            if (timer != null) {
                timer.setTime(time);
            }
        }
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        updateLabels();
    }
}
