/*
 * Lets the user pick how long an action group waits, either immediately or after an
 * hours-minutes-seconds delay, which is turned into a total number of seconds. The delay is
 * checked against the delays of the groups already in the shared scene. When an existing group is
 * being edited and its delay changed, that group is rewritten in place with its actions kept. When
 * the delay is accepted, SelectDeviceForActionActivity opens with the delay and this activity
 * finishes; a clash keeps the page open and shows an error. A DelayParam extra of more than 0 in
 * the starting intent preloads the picker and selects the wait option.
 */
package com.prilenia.scenes.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.base.views.timepickerwithseconds.view.TimePicker;
import com.prilenia.base.views.timepickerwithseconds.view.TimePickerDialog;
import com.prilenia.actionbuilder.SceneEditor;
import com.prilenia.scenes.activities.SelectDeviceActivity;
import com.prilenia.scenes.activities.SelectDeviceForActionActivity;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction;

import java.util.Calendar;
import java.util.List;

public class SelectDelayFragment extends Fragment implements TimePickerDialog.TimeSetListener {
    private TextView immediatelyTextView;
    private LinearLayout waitLayout;
    private ImageButton waitCheckImageView;
    private Button timeButton;
    /**
     * Only the hour, minute and second fields are used, as a holder for the picked delay.
     */
    private Calendar delayTime;
    private AlertMessageDialog errorDialog;
    private boolean delayEnabled;
    /**
     * Set whenever the intent carries any extras, even when DelayParam is absent and originalDelay
     * stays -1.
     */
    private boolean isEditing;
    private final boolean enabled = true;

    private final View.OnClickListener timeClickListener = new View.OnClickListener() {
        private TimePickerDialog timePickerDialog;

        @Override
        public void onClick(View view) {
            // Dismisses a picker that is still open before a new one is created from the current
            // delay.
            if (!isDetached() && timePickerDialog != null && timePickerDialog.isShowing()) {
                timePickerDialog.dismiss();
                timePickerDialog = null;
            }
            timePickerDialog = new TimePickerDialog(
                    getActivity(),
                    SelectDelayFragment.this,
                    delayTime.get(Calendar.HOUR_OF_DAY),
                    delayTime.get(Calendar.MINUTE),
                    delayTime.get(Calendar.SECOND),
                    true);
            timePickerDialog.show();
        }

    };

    private final View.OnClickListener waitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!delayEnabled) {
                delayEnabled = true;
                updateViewState();
            }
        }
    };

    private final View.OnClickListener immediateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (delayEnabled) {
                delayEnabled = false;
                updateViewState();
            }
        }
    };

    /**
     * -1 means no existing delay came in, and replaceDelay is then never called.
     */
    private int originalDelay = -1;
    private final View.OnClickListener validateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int delay = 0;
            if (delayEnabled) {
                // For example, 1 h 2 min 5 s gives 3600 + 120 + 5 = 3725 seconds; the immediate
                // option gives 0.
                delay = (delayTime.get(Calendar.HOUR_OF_DAY) * 3600) + (delayTime.get(Calendar.MINUTE) * 60) + delayTime.get(Calendar.SECOND);
            }

            boolean hasDuplicateDelay = hasDuplicateDelay(delay);

            // Replace the delay if our delay has been changed and its new value is not duplicate
            if (originalDelay >= 0 && originalDelay != delay && !hasDuplicateDelay) {
                replaceDelay(delay);
            }

            if (!hasDuplicateDelay) {
                SelectDeviceActivity.instance = null;
                Intent intent = new Intent(getActivity(), SelectDeviceForActionActivity.class);
                intent.putExtra("DelayParam", delay);
                getActivity().startActivity(intent);
                getActivity().finish();
            } else {
                // On a clash nothing is written and the activity stays open.
                showError(getActivity(), getActivity().getString(R.string.ui7_scene_action_group_with_same_delay));
            }
        }
    };

    private void updateTimeText() {
        // The numbers are not zero-padded, so 5 minutes shows as 5 followed by the minute
        // abbreviation.
        timeButton.setText(String.format("%s%s %s%s %s%s",
                String.valueOf(delayTime.get(Calendar.HOUR_OF_DAY)),
                getString(R.string.ui7_general_abbr_hour),
                String.valueOf(delayTime.get(Calendar.MINUTE)),
                getString(R.string.ui7_general_abbr_minute),
                String.valueOf(delayTime.get(Calendar.SECOND)),
                getString(R.string.ui7_general_abbr_second)));
    }

    /**
     * A delay already used by another group is a duplicate. While editing, the group's own
     * original delay is not reported.
     */
    private boolean hasDuplicateDelay(int delay) {
        // Example: with groups at 0 and 30 seconds while editing the 30-second group, choosing 30
        // returns false and choosing 0 returns true; when not editing, any match returns true.
        List<HttpSceneAction> actions = SceneEditor.getInstance().getScene().groups;
        for (HttpSceneAction action : actions) {
            if (action.getDelay() == delay) {
                return !isEditing || delay != originalDelay; // The edited group's own delay is not an error
            }
        }
        return false;
    }

    private void initViews(View view) {
        TextView titleTextView = view.findViewById(R.id.titleTextView);
        titleTextView.setText(R.string.ui7_scenes_step_two_add_delayed_action);
        // Zeroing every field leaves a delay of 0:00:00 until loadExistingDelay or the picker sets
        // it.
        delayTime = Calendar.getInstance();
        delayTime.set(0, 0, 0, 0, 0, 0);
        timeButton = view.findViewById(R.id.timeButton);
        timeButton.setOnClickListener(timeClickListener);

        immediatelyTextView = view.findViewById(R.id.immediatelyTextView);
        immediatelyTextView.setOnClickListener(immediateClickListener);

        waitLayout = view.findViewById(R.id.waitLayout);
        waitLayout.setOnClickListener(waitClickListener);

        TextView waitTextView = view.findViewById(R.id.waitTextView);
        waitTextView.setText(String.format("%s...", getString(R.string.ui7_scenes_step_two_delay_wait_for_simple)));

        waitCheckImageView = view.findViewById(R.id.waitCheckImageView);

        Button validateButton = view.findViewById(R.id.validateButton);
        validateButton.setOnClickListener(validateClickListener);

        loadExistingDelay();
        updateViewState();
    }

    /**
     * Rewrites the first group whose delay equals originalDelay with the new delay and that
     * group's own actions, in place in the scene's list; when no group matches, nothing changes.
     */
    private void replaceDelay(int delay) {

        SceneEditor sceneController = SceneEditor.getInstance();
        List<HttpSceneAction> actions = sceneController.getScene().groups;

        int targetIndex = -1;
        for (int i = 0; i < actions.size(); i++) {
            if (actions.get(i).getDelay() == originalDelay) {
                targetIndex = i;
                break;
            }
        }

        if (targetIndex != -1) {
            actions.set(targetIndex, new HttpSceneAction(delay, actions.get(targetIndex).getActions()));
        }
    }

    private void showError(Context context, String message) {
        // Keeps only one error dialog open at a time.
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
            errorDialog = null;
        }
        errorDialog = new AlertMessageDialog(context);
        errorDialog.show();
        errorDialog.setTitleAndMessage(context.getString(R.string.ui7_error), message);
    }

    private void loadExistingDelay() {
        // Called from onCreateView, where the fragment has an activity.
        Intent intent = getActivity().getIntent();
        if (intent != null && intent.getExtras() != null) {
            int delay = intent.getExtras().getInt("DelayParam", -1);
            originalDelay = delay;
            isEditing = true;
            // A delay of 0, or one missing from the extras, leaves the immediate option selected.
            if (delay > 0) {
                // Example: 3725 gives 3725 / 3600 = 1 hour, 3725 / 60 % 60 = 2 minutes and 3725 %
                // 60 = 5 seconds.
                int hour = delay / 3600;
                int minute = (delay / 60 % 60);
                int second = delay % 60;
                delayTime.set(Calendar.HOUR_OF_DAY, hour);
                delayTime.set(Calendar.MINUTE, minute);
                delayTime.set(Calendar.SECOND, second);
                delayEnabled = true;
            }
        }
    }

    private void updateViewState() {
        // The unselected option is dimmed to 0.4 alpha, and the time button is shown and enabled
        // only while waiting is chosen.
        if (delayEnabled) {
            timeButton.setVisibility(View.VISIBLE);
            timeButton.setEnabled(true);
            immediatelyTextView.setAlpha(0.4f);
            immediatelyTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.device_unselected_selector, 0);
            waitLayout.setAlpha(1.0f);
            waitCheckImageView.setImageResource(R.drawable.device_selected_selector);
            updateTimeText();
        } else {
            timeButton.setVisibility(View.INVISIBLE);
            timeButton.setEnabled(false);
            immediatelyTextView.setAlpha(1f);
            immediatelyTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.device_selected_selector, 0);
            waitLayout.setAlpha(0.4f);
            waitCheckImageView.setImageResource(R.drawable.device_unselected_selector);
        }
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute, int second) {
        delayTime.set(Calendar.HOUR_OF_DAY, hour);
        delayTime.set(Calendar.MINUTE, minute);
        delayTime.set(Calendar.SECOND, second);
        updateViewState();
        updateTimeText();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_delay, container, false);
        initViews(view);
        return view;
    }
}
