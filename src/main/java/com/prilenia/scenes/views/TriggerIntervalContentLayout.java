package com.prilenia.scenes.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import com.prilenia.actionbuilder.SceneEditor;
import com.prilenia.scenes.activities.SceneStepActivity;
import com.prilenia.scenes.fragments.TriggerIntervalFragment;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.Trigger;

/**
 * Class to create the trigger intervals layout
 */

public class TriggerIntervalContentLayout extends LinearLayout {

    // Components
    private CheckBox timeIntervalCheck;
    private LinearLayout timeIntervalContentView;
    private Button cancelButton;

    // Object
    private Object trigger;

    // Callback
    private IntervalCallback uiCallback;

    // Interfaces
    interface IntervalCallback {
        public void onIntervalChosen(int which);
    }

    // This is the child trigger fragment
    private TriggerIntervalFragment intervalFragment = null;

    /**
     * Constructor
     *
     * @param context the context calling.
     * @param attrs   the attribute set.
     */
    public TriggerIntervalContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds a container to the content view and attaches the interval fragment for the trigger,
     * or removes the one already shown.
     *
     * @param trigger the trigger object.
     */
    private void showIntervalFragment(Trigger trigger) {
        TriggerIntervalFragment frag = TriggerIntervalFragment.newInstance(trigger);
        // The cast assumes the view is hosted by SceneStepActivity; any other context throws
        // ClassCastException.
        FragmentTransaction fragmentManager = ((SceneStepActivity) getContext()).getStepFragment().getParentFragmentManager().beginTransaction();
        LinearLayout frame = new LinearLayout(getContext());
        frame.setOrientation(LinearLayout.VERTICAL);
        frame.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        frame.setId(View.generateViewId());
        // A new container is added on every call.
        timeIntervalContentView.addView(frame);
        // A fragment already shown is replaced by the new one, so a refresh shows the given
        // trigger.
        if (null != intervalFragment) {
            fragmentManager.remove(intervalFragment);
        }
        fragmentManager.add(frame.getId(), frag);
        fragmentManager.addToBackStack(null);
        fragmentManager.commit();
        intervalFragment = frag;
    }

    /**
     * Called from inflate and finds all the child views and hooks them up.
     */
    private void initViews() {
        timeIntervalCheck = (CheckBox) findViewById(R.id.timeIntervalCheck);
        timeIntervalContentView = (LinearLayout) findViewById(R.id.timeIntervalContentView);
        Button doneButton = (Button) findViewById(R.id.doneButton);
        cancelButton = (Button) findViewById(R.id.cancelButton);
        // Set a default content of the switch
        timeIntervalContentView.setVisibility(View.GONE);
        timeIntervalCheck.setOnCheckedChangeListener(checkedChangeListener);
        doneButton.setOnClickListener(doneClickListener);
        cancelButton.setOnClickListener(cancelClickListener);
    }

    /**
     * Called to set the check mark on the view.
     */
    protected void refreshFromTrigger() {
        // Does nothing until setTriggerObject has been given a Trigger.
        if (null != trigger && trigger instanceof Trigger) {
            // The trigger counts as having an interval only when its days of week are not empty.
            if (TextUtils.isEmpty(((Trigger) trigger).getDaysOfWeek())) {
                timeIntervalCheck.setChecked(false);
            } else {
                timeIntervalCheck.setChecked(true);
            }
            // Update fragments
            showIntervalFragment((Trigger) trigger);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * This completes the UI callback.
     */
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            timeIntervalContentView.setVisibility(isChecked ? VISIBLE : GONE);
            // Unchecking clears the days, both times and the enabled flag on the trigger; the cast
            // assumes a Trigger has been set.
            if (!isChecked) {
                ((Trigger) trigger).setDaysOfWeek(null);
                ((Trigger) trigger).setStopTime(null);
                ((Trigger) trigger).setStartTime(null);
                ((Trigger) trigger).setEnabled(0);
            } else if (null != intervalFragment) {
                // When checked again, an attached fragment writes its chosen days back into the
                // trigger.
                intervalFragment.updateDays();
            }
        }
    };

    /**
     * This message handles the cancel and returns in a visible state via
     * callback.
     */
    private final View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // reset state
            setVisibility(View.GONE);
            if (null != uiCallback) {
                // Reports 0 for cancel; the trigger is not passed to SceneEditor here, though
                // unchecking may already have cleared its fields.
                uiCallback.onIntervalChosen(0);
            }
        }
    };

    /**
     * This message sets the DaysOfWeek on the trigger object which is the final step to
     * setting the Trigger object when you are using the TriggerIntervalView.
     */
    private final View.OnClickListener doneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only done passes the edited trigger to SceneEditor, and it reports 1 through the
            // callback.
            SceneEditor.getInstance().addTrigger((Trigger) trigger);
            // reset state
            setVisibility(View.GONE);
            if (null != uiCallback) {
                uiCallback.onIntervalChosen(1);
            }
        }
    };

    /**
     * Called to set the UI Callback
     *
     * @param callback Trigger Interval Callback. - this gets you notified when Cancel or Done is pressed.
     */
    public void setTriggerIntervalUICallback(IntervalCallback callback) {
        uiCallback = callback;
    }

    /**
     * When the view creates you need to assign values to this via setTriggerObject(Object toSet) method.
     *
     * @param toSet THe object to set contains the trigger itself that you need to pump info into.
     */
    public void setTriggerObject(Object toSet) {
        // Accepts any object, but refreshFromTrigger only acts on a Trigger and the listeners cast
        // it to Trigger.
        trigger = toSet;
    }
}
