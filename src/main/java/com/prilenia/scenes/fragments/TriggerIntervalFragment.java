/*
 * Editor for a scene Trigger's weekdays and its start and stop times of day. It reuses the
 * weekly-days UI it inherits, but reads from and writes to the Trigger passed in its arguments
 * instead of the weekly timer. onCreateView reads that trigger before initViews, which adds two
 * TriggerTimeFragments into a generated container and then builds the day labels. Each day change
 * refreshes both time labels and writes the day list into the trigger.
 */
package com.prilenia.scenes.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.prilenia.scenes.activities.SceneStepActivity;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.Trigger;

import java.util.Arrays;
import java.util.HashSet;

public class TriggerIntervalFragment extends WeeklyDaysFragment {
    private Trigger trigger;
    private TriggerTimeFragment startFragment;
    private TriggerTimeFragment stopFragment;
    private Fragment currentFragment;

    private LinearLayout intervalContainer;

    /**
     * The trigger travels as a Parcelable under IN_TRIGGER_KEY and is read back in onCreateView.
     */
    public static TriggerIntervalFragment newInstance(Trigger trigger) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("IN_TRIGGER_KEY", trigger);
        TriggerIntervalFragment fragment = new TriggerIntervalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both time fragments share one trigger, and the flag picks which end each one edits. They go
     * into a new vertical LinearLayout with a generated id, appended to intervalContainer. The
     * transaction comes from the step fragment's parent manager and is added to the back stack.
     * The host activity must be a SceneStepActivity because of the cast.
     */
    private void addTimeFragments() {
        startFragment = new TriggerTimeFragment();
        stopFragment = new TriggerTimeFragment();
        startFragment.configure(trigger, true);
        stopFragment.configure(trigger, false);

        androidx.fragment.app.FragmentTransaction transaction =
                ((SceneStepActivity) getActivity()).getStepFragment().getParentFragmentManager().beginTransaction();

        LinearLayout intervalLayout = new LinearLayout(getActivity());
        intervalLayout.setOrientation(LinearLayout.VERTICAL);
        intervalLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        intervalLayout.setId(View.generateViewId());
        intervalContainer.addView(intervalLayout);

        if (currentFragment != null) {
            transaction.remove(startFragment);
            transaction.remove(stopFragment);
        }

        transaction.add(intervalLayout.getId(), startFragment);
        transaction.add(intervalLayout.getId(), stopFragment);
        transaction.addToBackStack(null);
        transaction.commit();
        // Records that the time fragments have been added.
        currentFragment = startFragment;
    }

    @Override
    protected void loadSelectedDays() {
        // Parses comma-separated day numbers from the trigger and skips entries that fail to
        // parse, so "1,3,x" gives {1,3}. With no trigger or an empty day list, all seven days 1
        // through 7 are selected.
        selectedDays = new HashSet<>(0);

        if (trigger != null && !TextUtils.isEmpty(trigger.getDaysOfWeek())) {
            String[] days = trigger.getDaysOfWeek().split(",");

            for (String day : days) {
                try {
                    int val = Integer.parseInt(day);
                    selectedDays.add(val);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else {
            selectedDays.addAll(Arrays.asList(1, 2, 3, 4, 5, 6, 7));
        }
    }

    @Override
    protected void initViews(View view) {
        final View intervalView = view.findViewById(R.id.timeIntervalView);
        intervalContainer = view.findViewById(R.id.timeInitIntervalButton);

        // Shows the time-interval section of the shared layout.
        intervalView.setVisibility(View.VISIBLE);

        // Setup fragment for start and stop times
        addTimeFragments();

        // Days must be loaded before addDayViews, because it ends by calling updateDays, which
        // reads selectedDays and the two time fragments created just above.
        loadSelectedDays();
        addDayViews(view);
    }

    /**
     * After the parent restyles the labels and rebuilds daysString, both time labels are
     * refreshed, and this also writes the times into the trigger. The sorted day list, such as
     * "1,3,5", is then stored in the trigger.
     */
    @Override
    public void updateDays() {
        super.updateDays();
        startFragment.updateLabels();
        stopFragment.updateLabels();
        if (trigger != null) {
            trigger.setDaysOfWeek(daysString);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.day_interval_layout, container, false);

        if (getArguments() != null) {
            // The trigger must be read before initViews, because addTimeFragments and
            // loadSelectedDays both use it.
            trigger = getArguments().getParcelable("IN_TRIGGER_KEY");
        }

        initViews(view);
        return view;
    }
}
