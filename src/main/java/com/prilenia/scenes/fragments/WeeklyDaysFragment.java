/*
 * Weekday selector for the weekly schedule. It shows seven tappable labels tagged with the day
 * numbers 1 through 7, and taps toggle those numbers in selectedDays. updateDays restyles the
 * labels and writes the selection, sorted and comma-separated, into the current timer.
 * loadSelectedDays takes the weekly timer from SceneEditor, or creates one, and stores it back, so
 * the editor holds the same object that updateDays later updates. selectedDays must be filled
 * before addDayViews runs, since it ends in updateDays.
 */
package com.prilenia.scenes.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.actionbuilder.SceneEditor;
import com.prilenia.scene.trigger.ScheduleType;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.util.DayNames;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.SceneTimer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

public class WeeklyDaysFragment extends BaseSceneFragment {
    /**
     * Holds day numbers 1 through 7; being a set, repeated numbers collapse into one.
     */
    protected Set<Integer> selectedDays;
    protected LinearLayout daysLayout;
    /**
     * The last joined selection, for example "1,3,5", or empty when no day is selected.
     */
    protected String daysString = "";
    protected View.OnClickListener dayClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tag is the Integer day number set in addDayViews; a tap toggles that day's
            // membership, then all labels are redrawn.
            Integer dayOfWeek = (Integer) v.getTag();

            if (selectedDays.contains(dayOfWeek)) {
                selectedDays.remove(dayOfWeek);
            } else {
                selectedDays.add(dayOfWeek);
            }

            updateDays();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_weekly_layout, container, false);

        initViews(view);
        return view;
    }

    protected void styleSelectedDay(int day) {
        // findViewWithTag compares tags with equals, so the boxed int matches the Integer tag set
        // in addDayViews.
        final TextView dayTextView = daysLayout.findViewWithTag(day);
        dayTextView.setTextColor(getResources().getColor(R.color.text_light_color));
        dayTextView.setBackgroundResource(R.drawable.day_dark_selector);
    }

    protected void styleUnselectedDay(int day) {
        final TextView dayTextView = daysLayout.findViewWithTag(day);
        dayTextView.setTextColor(getResources().getColor(R.color.text_default_day_color));
        dayTextView.setBackgroundResource(R.drawable.day_light_selector);
    }

    private void setDayLabel(final TextView dayTextView) {
        int dayOfWeek = (int) dayTextView.getTag();
        dayTextView.setText(DayNames.dayShortName(getContext(), dayOfWeek));
    }

    /**
     * Falls back to a new timer whose type is ScheduleType.WEEKLY.getCode() when
     * ControllerUtils.isOnNewFirmware() is true, and ScheduleType.WEEKLY.getFieldCount()
     * otherwise. onTimerLoaded runs before the days are parsed, and entries that fail to parse are
     * skipped silently.
     */
    @Override
    protected void loadSelectedDays() {
        selectedDays = new HashSet<>(0);

        timer = SceneEditor.getInstance().getWeeklyTimer();

        if (timer == null) {
            timer = new SceneTimer();
            timer.setType(ControllerUtils.isOnNewFirmware() ? ScheduleType.WEEKLY.getCode() :
                    ScheduleType.WEEKLY.getFieldCount());
        }

        onTimerLoaded();
        // This local variable shadows the field, so the field is left unchanged here.
        String daysString = timer.getDaysOfWeek();

        if (!TextUtils.isEmpty(daysString)) {
            String[] days = daysString.split(",");

            for (String day : days) {
                try {
                    int val = Integer.parseInt(day);
                    selectedDays.add(val);
                } catch (Exception e) {
                }
            }
        }

        SceneEditor.getInstance().setWeeklyTimer(timer);
    }

    protected void addDayViews(View view) {
        daysLayout = view.findViewById(R.id.daysLayout);
        final LayoutInflater layoutInflater = LayoutInflater.from(getActivity());

        // Seven labels are inflated without being attached, each given weight 1 so they share the
        // row equally, tagged with its day number and labelled through DayNames.
        for (int i = 1; i <= 7; i++) {
            final TextView dayTextView = (TextView) layoutInflater.inflate(R.layout.day_layout, daysLayout, false);
            dayTextView.setTag(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dayTextView.getLayoutParams();
            layoutParams.weight = 1;
            dayTextView.setLayoutParams(layoutParams);
            dayTextView.setOnClickListener(dayClickListener);
            setDayLabel(dayTextView);

            ViewParent parentView = dayTextView.getParent();

            // Detaches the label from any parent it already has, because addView would fail on a
            // view that has one.
            if (parentView != null) {
                ((ViewGroup) parentView).removeView(dayTextView);
            }

            daysLayout.addView(dayTextView);
        }

        // Styles the new labels to match the current selection.
        updateDays();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        addDayViews(view);
    }

    /**
     * Marks every day unselected, sorts the selection ascending, highlights each selected day and
     * joins them with commas, removing the trailing comma. Example: {5,1,3} becomes "1,3,5"; an
     * empty set gives "".
     */
    protected void updateDays() {
        daysString = "";

        for (int i = 1; i <= 7; i++) {
            styleUnselectedDay(i);
        }

        ArrayList<Integer> daysOfWeek = new ArrayList<>(selectedDays);
        Collections.sort(daysOfWeek, new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                return o1 - o2;
            }
        });

        for (Integer day : daysOfWeek) {
            styleSelectedDay(day);
            daysString += String.format("%s,", String.valueOf(day));
        }

        if (daysString.endsWith(",")) {
            daysString = daysString.substring(0, daysString.length() - 1);
        }

        // The string is written only when a timer has been loaded.
        if (timer != null) {
            timer.setDaysOfWeek(daysString);
        }
    }
}
