/*
 * Extends the daily schedule editor with a grid of the 31 days of the month. super.initViews wires
 * the time button and calls the loadSelectedDays override, which loads or creates the monthly
 * timer, reads its saved days into selectedDays and registers the timer in SceneEditor.
 * addDayViews then builds the grid of tagged day cells. Every tap toggles one day, and updateDays
 * recolours all cells and writes the sorted list back to the timer, so loadSelectedDays must have
 * set both timer and selectedDays before the grid is built.
 */
package com.prilenia.scenes.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.actionbuilder.SceneEditor;
import com.prilenia.scene.trigger.ScheduleType;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.SceneTimer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Schedule editor for a monthly timer: days of the month 1 to 31, stored as a sorted,
 * comma-separated list, and a time of day.
 */
public class MonthlyFragment extends BaseSceneFragment {
    /**
     * With 31 days this gives four full rows and a last row of three.
     */
    private static final int DAYS_PER_ROW = 7;

    protected Set<Integer> selectedDays;
    protected LinearLayout daysLayout;

    private final View.OnClickListener dayClickListener = v -> {
        // The tag is the boxed day number set in addDayViews; a tap adds the day when it is
        // missing and removes it when present.
        Integer day = (Integer) v.getTag();

        if (selectedDays.contains(day)) {
            selectedDays.remove(day);
        } else {
            selectedDays.add(day);
        }

        updateDays();
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_scene_schedule_monthly, container, false);

        initViews(view);
        return view;
    }

    @Override
    protected void initViews(View view) {
        // The base initViews calls the loadSelectedDays override, so timer and selectedDays are
        // ready before addDayViews calls updateDays.
        super.initViews(view);
        addDayViews(view);
    }

    @Override
    protected void loadSelectedDays() {
        selectedDays = new HashSet<>(0);
        timer = SceneEditor.getInstance().getMonthlyTimer();

        if (timer == null) {
            timer = new SceneTimer();
            timer.setType(ControllerUtils.isOnNewFirmware() ? ScheduleType.MONTHLY.getCode() :
                    ScheduleType.MONTHLY.getFieldCount());
        }

        // Sets the calendar and the time button from the timer's time and writes that time back as
        // 24-hour text.
        onTimerLoaded();
        String days = timer.getDaysOfMonth();

        if (!TextUtils.isEmpty(days)) {
            // For example "1, 15,31" gives {1, 15, 31}; entries that do not parse are skipped and
            // repeated days collapse into one.
            for (String day : days.split(",")) {
                try {
                    selectedDays.add(Integer.parseInt(day.trim()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        SceneEditor.getInstance().setMonthlyTimer(timer);
    }

    private void addDayViews(View view) {
        daysLayout = view.findViewById(R.id.daysLayout);
        final LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        LinearLayout row = null;

        for (int day = 1; day <= 31; day++) {
            // A new row starts at day 1 and after every seventh cell.
            if (row == null || row.getChildCount() == DAYS_PER_ROW) {
                row = new LinearLayout(getActivity());
                row.setOrientation(LinearLayout.HORIZONTAL);
                daysLayout.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            final TextView dayTextView = (TextView) layoutInflater.inflate(R.layout.day_layout, row, false);
            dayTextView.setTag(day);
            dayTextView.setText(String.valueOf(day));
            // Zero width with weight 1 makes the cells in a row share its width equally.
            row.addView(dayTextView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            dayTextView.setOnClickListener(dayClickListener);
        }

        updateDays();
    }

    protected void updateDays() {
        // Every cell is reset to the unselected look before the selected ones are marked.
        for (int day = 1; day <= 31; day++) {
            final TextView dayTextView = daysLayout.findViewWithTag(day);
            dayTextView.setTextColor(getResources().getColor(R.color.text_default_day_color));
            dayTextView.setBackgroundResource(R.drawable.day_light_selector);
        }

        ArrayList<Integer> days = new ArrayList<>(selectedDays);
        Collections.sort(days);
        ArrayList<String> dayTexts = new ArrayList<>();

        for (Integer day : days) {
            final TextView dayTextView = daysLayout.findViewWithTag(day);
            // A stored day with no cell, such as one above 31, keeps no cell to colour but is
            // still written back.
            if (dayTextView != null) {
                dayTextView.setTextColor(getResources().getColor(R.color.text_light_color));
                dayTextView.setBackgroundResource(R.drawable.day_dark_selector);
            }
            dayTexts.add(String.valueOf(day));
        }

        // Sorting gives a stable order, so selecting 15, 3 and 1 stores "1,3,15"; an empty set
        // stores an empty string.
        timer.setDaysOfMonth(TextUtils.join(",", dayTexts));
    }
}
