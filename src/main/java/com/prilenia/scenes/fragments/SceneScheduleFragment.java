/*
 * Schedule screen for a scene, offering interval, daily, weekly, monthly and once options. The
 * chosen type and its timers live in the shared SceneEditor singleton. The screen highlights the
 * chosen option and hosts a matching child fragment in scheduleChooseLayout. Tapping an option
 * image switches the type, swaps the child and restyles the options. The validate button checks
 * the active timer, adds or saves it through SceneEditor, clears the editor's timers and removes
 * this fragment. The child is added in onCreate, before the views exist, and the views are bound
 * and styled in onViewCreated.
 */
package com.prilenia.scenes.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.core.AppUtils;
import com.prilenia.actionbuilder.SceneEditor;
import com.prilenia.scene.trigger.ScheduleType;
import com.prilenia.scene.trigger.TriggerSource;
import com.prilenia.scenes.activities.SceneStepActivity;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.util.DateFormats;
import com.prilenia.util.TypefaceCache;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.SceneTimer;
import com.lordemex.domain.controller.CurrentUserDataLoader;
import com.lordemex.domain.status.v1.StatusUpdateQuery;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class SceneScheduleFragment extends RefreshableSceneFragment {
    /**
     * Static, so it is shared by every instance and context; showError dismisses any dialog still
     * showing from this field before creating a new one, so this class keeps at most one error
     * dialog on screen.
     */
    private static AlertMessageDialog dialog;

    private TextView intervalText;
    private TextView dailyText;
    private TextView weeklyText;
    private TextView monthlyText;
    private TextView onceText;

    private ImageView intervalImage;
    private ImageView dailyImage;
    private ImageView weeklyImage;
    private ImageView monthlyImage;
    private ImageView onceImage;

    /**
     * Builds a new dialog on the given context with the ui7_error title; the title and message are
     * set after show() has been called.
     */
    public static void showError(Context context, String message) {
        String title = context.getString(R.string.ui7_error);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new AlertMessageDialog(context);
        dialog.show();
        dialog.setTitleAndMessage(title, message);
    }

    /**
     * Only the five image views get scheduleTypeListener, so only they switch the type; the text
     * views are only restyled. The validate button gets validateListener.
     */
    private void initViews(final View view) {
        intervalText = view.findViewById(R.id.intervalTextView);
        dailyText = view.findViewById(R.id.dailyTextView);
        weeklyText = view.findViewById(R.id.weeklyTextView);
        monthlyText = view.findViewById(R.id.monthlyTextView);
        onceText = view.findViewById(R.id.onceTextView);
        intervalImage = view.findViewById(R.id.intervalImageView);
        intervalImage.setOnClickListener(scheduleTypeListener);
        dailyImage = view.findViewById(R.id.dailyImageView);
        dailyImage.setOnClickListener(scheduleTypeListener);
        weeklyImage = view.findViewById(R.id.weeklyImageView);
        weeklyImage.setOnClickListener(scheduleTypeListener);
        monthlyImage = view.findViewById(R.id.monthlyImageView);
        monthlyImage.setOnClickListener(scheduleTypeListener);
        onceImage = view.findViewById(R.id.onceImageView);
        onceImage.setOnClickListener(scheduleTypeListener);
        Button validateButton = view.findViewById(R.id.validateButton);
        validateButton.setOnClickListener(validateListener);
    }

    /**
     * initViews must run first because updateColors reads every field it binds.
     */
    private void setUp(final View view) {
        initViews(view);

        updateColors();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setUp(view);
    }

    /**
     * Resets all five options to the normal color, the regular typeface and the circle drawable,
     * then highlights only the current type with client_color, boldTypeface and slider_thumb_flat.
     * Without the reset pass, an option highlighted earlier would stay highlighted after the type
     * changes.
     */
    private void updateColors() {
        Typeface regularTypeface = TypefaceCache.get(getActivity().getAssets(), "fonts/OpenSans_Regular.ttf");
        Typeface boldTypeface = TypefaceCache.get(getActivity().getAssets(), "fonts/OpenSans_Regular.ttf");
        intervalText.setTextColor(getResources().getColor(R.color.text_normal_color));
        intervalText.setTypeface(regularTypeface);

        dailyText.setTextColor(getResources().getColor(R.color.text_normal_color));
        dailyText.setTypeface(regularTypeface);

        weeklyText.setTextColor(getResources().getColor(R.color.text_normal_color));
        weeklyText.setTypeface(regularTypeface);

        monthlyText.setTextColor(getResources().getColor(R.color.text_normal_color));
        monthlyText.setTypeface(regularTypeface);

        onceText.setTextColor(getResources().getColor(R.color.text_normal_color));
        onceText.setTypeface(regularTypeface);

        intervalImage.setImageResource(R.drawable.scene_schedule_circle);

        dailyImage.setImageResource(R.drawable.scene_schedule_circle);

        weeklyImage.setImageResource(R.drawable.scene_schedule_circle);

        monthlyImage.setImageResource(R.drawable.scene_schedule_circle);

        onceImage.setImageResource(R.drawable.scene_schedule_circle);

        // This call may also set INTERVAL as the default type in SceneEditor as a side effect.
        ScheduleType scheduleType = currentScheduleType();

        switch (scheduleType) {
            case INTERVAL:
                intervalText.setTextColor(getResources().getColor(R.color.client_color));
                intervalText.setTypeface(boldTypeface);
                intervalImage.setImageResource(R.drawable.slider_thumb_flat);
                break;
            case DAILY:
                dailyText.setTextColor(getResources().getColor(R.color.client_color));
                dailyText.setTypeface(boldTypeface);
                dailyImage.setImageResource(R.drawable.slider_thumb_flat);
                break;
            case WEEKLY:
                weeklyText.setTextColor(getResources().getColor(R.color.client_color));
                weeklyText.setTypeface(boldTypeface);
                weeklyImage.setImageResource(R.drawable.slider_thumb_flat);
                break;
            case ONCE:
                onceText.setTextColor(getResources().getColor(R.color.client_color));
                onceText.setTypeface(boldTypeface);
                onceImage.setImageResource(R.drawable.slider_thumb_flat);
                break;
            case MONTHLY:
                monthlyText.setTextColor(getResources().getColor(R.color.client_color));
                monthlyText.setTypeface(boldTypeface);
                monthlyImage.setImageResource(R.drawable.slider_thumb_flat);
                break;
            default:
                break;
        }
    }

    /**
     * Needs the views to be bound already, because updateColors dereferences them before the child
     * fragment is replaced.
     */
    @Override
    public void onSceneRefresh() {
        updateColors();
        addFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scene_step_one_schedule, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The child is added only on first creation; after a state restore, the child fragment
        // manager brings back the child it held.
        if (savedInstanceState == null) {
            addFragment();
        }
    }

    /**
     * Picks the child for the current type: INTERVAL gets IntervalFragment, DAILY gets
     * BaseSceneFragment, WEEKLY gets WeeklyDaysFragment, MONTHLY gets MonthlyFragment and ONCE
     * gets OnceFragment. replace drops whatever child is already in scheduleChooseLayout, and the
     * commit runs asynchronously.
     */
    protected void addFragment() {
        ScheduleType scheduleType = currentScheduleType();

        Fragment fragment = null;

        switch (scheduleType) {
            case INTERVAL:
                fragment = new IntervalFragment();
                break;
            case DAILY:
                fragment = new BaseSceneFragment();
                break;
            case WEEKLY:
                fragment = new WeeklyDaysFragment();
                break;
            case MONTHLY:
                fragment = new MonthlyFragment();
                break;
            case ONCE:
                fragment = new OnceFragment();
                break;
        }

        androidx.fragment.app.FragmentTransaction v = getChildFragmentManager().beginTransaction();
        v.replace(R.id.scheduleChooseLayout, fragment);
        v.commit();
    }

    /**
     * If SceneEditor has no type yet, this sets INTERVAL and installs a fresh interval timer
     * before returning. That timer's type field is ScheduleType.INTERVAL.getCode() when
     * ControllerUtils.isOnNewFirmware() is true, and ScheduleType.INTERVAL.getFieldCount()
     * otherwise.
     */
    protected ScheduleType currentScheduleType() {
        SceneEditor sceneEditor = SceneEditor.getInstance();
        if (sceneEditor.getTimerType() == null) {
            sceneEditor.setTimerType(ScheduleType.INTERVAL);
            SceneTimer sceneTimer = new SceneTimer();
            sceneTimer.setType(
                    ControllerUtils.isOnNewFirmware() ? ScheduleType.INTERVAL.getCode() : ScheduleType.INTERVAL.getFieldCount());
            SceneEditor.getInstance().setIntervalTimer(sceneTimer);
        }
        return sceneEditor.getTimerType();
    }

    /**
     * Takes the editor timer that matches the current type, so the timer that gets validated and
     * stored is the one for the option currently selected.
     */
    private final View.OnClickListener validateListener = view -> {
        FragmentManager parentFragmentManager = null;
        SceneEditor sceneEditor = SceneEditor.getInstance();
        ScheduleType scheduleType = sceneEditor.getTimerType();

        if (scheduleType != null) {
            SceneTimer sceneTimer = null;

            switch (sceneEditor.getTimerType()) {
                case INTERVAL:
                    sceneTimer = sceneEditor.getIntervalTimer();
                    break;
                case DAILY:
                    sceneTimer = sceneEditor.getDailyTimer();
                    break;
                case WEEKLY:
                    sceneTimer = sceneEditor.getWeeklyTimer();
                    break;
                case MONTHLY:
                    sceneTimer = sceneEditor.getMonthlyTimer();
                    break;
                case ONCE:
                    sceneTimer = sceneEditor.getOnceTimer();
                    // Controller time comes from the status timestamp in seconds times 1000,
                    // passed with the GMT offset to AppUtils.addHoursToDate; for example, a
                    // timestamp of 1000 becomes 1,000,000 ms before the offset is applied.
                    Date controllerDate = AppUtils.addHoursToDate(StatusUpdateQuery.getControllerTimestamp() * 1000L,
                            CurrentUserDataLoader.getGmtOffset());
                    Calendar currentTime = Calendar.getInstance();
                    currentTime.setTime(controllerDate);
                    long currentTimeMillis = currentTime.getTimeInMillis();
                    Date timerTime = null;
                    // If the absolute time is empty or does not parse, timerTime stays null and
                    // the schedule is rejected below.
                    if (!TextUtils.isEmpty(sceneTimer.getAbsoluteTime())) {
                        try {
                            timerTime = DateFormats.dateTimeSeconds.parse(sceneTimer.getAbsoluteTime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // The comparison is strict, so a timer exactly equal to controller time
                    // passes. Example: with a current time of 5000 ms and a timer at 4000 ms, the
                    // error is shown and the return leaves the editor untouched.
                    if (timerTime == null || currentTimeMillis > timerTime.getTime()) {
                        showError(getActivity(), getActivity().getString(R.string.ui7_schedule_specific_date_time_in_the_past));
                        return;
                    }
                    break;
            }

            // A timer whose type is still 0 gets the interval type value and is stored as the
            // editor's interval timer, whichever type is selected.
            if (sceneTimer.getType() == 0) {
                sceneTimer.setType(ControllerUtils.isOnNewFirmware() ? ScheduleType.INTERVAL.getCode() :
                        ScheduleType.INTERVAL.getFieldCount());
                sceneEditor.setIntervalTimer(sceneTimer);
            }
        }

        // Nothing is saved or removed unless the editor validates. When no timer is pending, the
        // current timer is added as new; otherwise the pending one is saved.
        if (sceneEditor.validate(getActivity())) {
            if (sceneEditor.getPendingTimer() == null) {
                sceneEditor.addCurrentTimer();
            } else {
                sceneEditor.saveTimer();
            }

            sceneEditor.setSceneMode(TriggerSource.NONE);

            // Inside SceneStepActivity the step list is refreshed and the step fragment's child
            // manager is used for the removal; otherwise the manager hosting this fragment is
            // used.
            if (getActivity() instanceof SceneStepActivity) {

                SceneStepFragment sceneStepFragment =
                        ((SceneStepActivity) getActivity()).getStepFragment();

                sceneStepFragment.refreshSteps();
                parentFragmentManager = sceneStepFragment.getChildFragmentManager();
            }

            // Timers are cleared only after the add or save above, so the stored timer has already
            // been handed over.
            sceneEditor.clearTimers();
            // Used as the fallback when the host is not a SceneStepActivity.
            if (parentFragmentManager == null) {
                parentFragmentManager = getFragmentManager();
            }
            androidx.fragment.app.FragmentTransaction fragmentTransaction = parentFragmentManager.beginTransaction();
            // commitAllowingStateLoss lets the removal run even after the host has saved its
            // state; in that case the removal may not survive a restore.
            fragmentTransaction.remove(SceneScheduleFragment.this).commitAllowingStateLoss();
        }
    };

    /**
     * Maps the tapped image to a type and its editor timer, falling back to INTERVAL for any other
     * view. A missing timer is replaced by a local one whose type field uses the code or field
     * count of the chosen type.
     */
    private final View.OnClickListener scheduleTypeListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ScheduleType scheduleType = ScheduleType.INTERVAL;
            SceneEditor sceneEditor = SceneEditor.getInstance();
            SceneTimer sceneTimer = null;

            if (view == intervalImage) {
                sceneTimer = sceneEditor.getIntervalTimer();
            } else if (view == dailyImage) {
                scheduleType = ScheduleType.DAILY;
                sceneTimer = sceneEditor.getDailyTimer();
            } else if (view == weeklyImage) {
                scheduleType = ScheduleType.WEEKLY;
                sceneTimer = sceneEditor.getWeeklyTimer();
            } else if (view == monthlyImage) {
                scheduleType = ScheduleType.MONTHLY;
                sceneTimer = sceneEditor.getMonthlyTimer();
            } else if (view == onceImage) {
                scheduleType = ScheduleType.ONCE;
                sceneTimer = sceneEditor.getOnceTimer();
            }

            if (sceneTimer == null) {
                sceneTimer = new SceneTimer();
                sceneTimer.setType(ControllerUtils.isOnNewFirmware() ? scheduleType.getCode() :
                        scheduleType.getFieldCount());
            }

            ScheduleType currentType = currentScheduleType();
            // Only an actual change of type updates the editor, replaces the child and restyles.
            // Tapping the option already selected does nothing, and that includes interval when
            // the type has just defaulted to INTERVAL.
            if (currentType != null && currentType != scheduleType) {
                sceneEditor.setTimerType(scheduleType);
                addFragment();
                updateColors();
            }
        }
    };
}
