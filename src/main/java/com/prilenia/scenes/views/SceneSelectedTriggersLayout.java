/*
 * Renders one selected scene trigger as a card and handles its edit, delete and interval actions.
 * The object bound by setupValues may be a device Trigger, a SceneTimer or a GeofenceScene, and
 * each handler picks its path from that runtime type. Edits either start EventsActivity or
 * SelectGeofenceActivity for a result or, for timers, push the timer into the shared SceneEditor
 * and rebuild the step list. Deletes go through a ChooseDialog whose yes callback removes the
 * object from SceneEditor and then refreshes the steps. Views are bound in onFinishInflate and
 * must exist before setupValues runs.
 */
package com.prilenia.scenes.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.base.views.ChooseDialog;
import com.prilenia.fragments.ChoiceCallback;
import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.actionbuilder.DeviceLookup;
import com.prilenia.actionbuilder.SceneEditor;
import com.prilenia.actionbuilder.ScheduleTextFormatter;
import com.prilenia.actionbuilder.TriggerLabelFormatter;
import com.prilenia.actionbuilder.TriggerText;
import com.prilenia.scene.constants.TriggerConstants;
import com.prilenia.scene.trigger.TriggerSource;
import com.prilenia.scenes.activities.EventsActivity;
import com.prilenia.scenes.activities.SceneStepActivity;
import com.prilenia.scenes.activities.SelectGeofenceActivity;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.Argument;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.GeofenceScene;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.SceneTimer;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.Trigger;

public class SceneSelectedTriggersLayout extends LinearLayout implements ChoiceCallback, TriggerIntervalContentLayout.IntervalCallback {
    /**
     * Holds the item value from the last setupValues call; only Trigger, SceneTimer and
     * GeofenceScene values get a layout and actions.
     */
    protected Object sceneTrigger;

    protected ImageView intervalImageView;
    protected ChooseDialog confirmDialog;

    private TextView typeTextView;
    private TextView titleTextView;
    private TextView detailsTextView;
    private View intervalContentView;

    /**
     * Set once the interval panel has been filled from the current trigger, so later toggles only
     * show or hide it without refilling; setupValues clears it for each new item.
     */
    private boolean intervalLoaded;

    public SceneSelectedTriggersLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected View.OnClickListener editClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The edit paths cast the context to Activity, so nothing happens when the view sits
            // in any other context.
            if (getContext() instanceof Activity) {
                if (sceneTrigger != null && sceneTrigger instanceof Trigger) {
                    openTriggerEvents();
                } else if (sceneTrigger != null && sceneTrigger instanceof SceneTimer) {
                    editSchedule();
                } else if (sceneTrigger != null && sceneTrigger instanceof GeofenceScene) {
                    openGeofenceSelection();
                }
            }
        }
    };

    private View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Dismisses a dialog still showing from an earlier tap so at most one confirmation is
            // open.
            if (confirmDialog != null && confirmDialog.isShowing()) {
                confirmDialog.dismiss();
                confirmDialog = null;
            }

            confirmDialog = new ChooseDialog(getContext());
            confirmDialog.show();
            // Callback id 2 is the value chooseYes checks before deleting; the two must stay in
            // step.
            confirmDialog.setupValues(SceneSelectedTriggersLayout.this, 2, getContext().getString(R.string.ui7_popup_header_message), getContext().getString(R.string.ui7_scenes_delete_trigger_confirmation));
        }
    };

    private View.OnClickListener intervalClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (intervalContentView.isShown()) {
                intervalContentView.setVisibility(View.GONE);
            } else {
                intervalContentView.setVisibility(View.VISIBLE);

                TriggerIntervalContentLayout timeLayout = (TriggerIntervalContentLayout) intervalContentView;
                timeLayout.setTriggerIntervalUICallback(SceneSelectedTriggersLayout.this);

                // The callback is set on every open, but the panel is filled from sceneTrigger
                // only the first time for each bound item.
                if (!intervalLoaded) {
                    intervalLoaded = true;

                    timeLayout.setTriggerObject(sceneTrigger);
                    timeLayout.refreshFromTrigger();
                }
            }
        }
    };

    /**
     * Marks this trigger in SceneEditor through selectTriggerForReplace, then opens EventsActivity
     * with the trigger and its device id under request code 1, the same code openGeofenceSelection
     * uses.
     */
    private void openTriggerEvents() {
        Trigger trigger = (Trigger) sceneTrigger;

        SceneEditor.getInstance().selectTriggerForReplace(trigger);

        Activity context = (Activity) getContext();
        Intent intent = new Intent(context, EventsActivity.class);
        intent.putExtra("TriggerParam", trigger);
        intent.putExtra("DeviceParam", trigger.getDeviceId());
        context.startActivityForResult(intent, 1);
    }

    /**
     * Starts no activity: the timer becomes both the current and the pending timer and the mode
     * switches to SCHEDULE before the step list is rebuilt. A non-null pending timer makes
     * SceneTriggerTabLayout.refresh hide its tabs, and SceneTriggerCancelItem clears both fields
     * again.
     */
    private void editSchedule() {
        SceneTimer timer = (SceneTimer) sceneTrigger;

        SceneEditor sceneEditor = SceneEditor.getInstance();
        sceneEditor.setTimer(timer);
        sceneEditor.setPendingTimer(timer);
        sceneEditor.setSceneMode(TriggerSource.SCHEDULE);

        if (getContext() instanceof SceneStepActivity) {
            ((SceneStepActivity) getContext()).getStepFragment().refreshSteps();
        }
    }

    private void updateDetailsText() {
        Trigger trigger = (Trigger) sceneTrigger;

        String triggerDetails;
        // Newer controller firmware takes the label from TriggerLabelFormatter with the editor's
        // isDefault flag; older firmware uses TriggerText.describeTrigger.
        if (ControllerUtils.INSTANCE.isOnNewFirmware()) {
            triggerDetails = TriggerLabelFormatter.INSTANCE.formatLabel(trigger, SceneEditor.getInstance().isDefault());
        } else {
            triggerDetails = TriggerText.describeTrigger(getContext(), trigger);
        }

        // Fallback when the formatter yields no text: the trigger name acts as a template, with
        // "_DEVICE_NAME_" replaced by the device name and the ARGUMENT_VALUE_KEY placeholder by
        // the first argument's value; later arguments are ignored.
        if (TextUtils.isEmpty(triggerDetails)) {
            triggerDetails = trigger.getName().replace("_DEVICE_NAME_", TriggerText.getDeviceName(trigger));
            if (!trigger.getArguments().isEmpty()) {
                Argument arg = trigger.getArguments().get(0);
                triggerDetails = triggerDetails.replace(TriggerConstants.ARGUMENT_VALUE_KEY, arg.getValue());
            }
        }

        // With a schedule description present, both strings are merged through the
        // two_line_html_formatter resource into one HTML string, which fromHtml below renders.
        String triggerSchedule = TriggerText.describeSchedule(getContext(), trigger);
        if (!TextUtils.isEmpty(triggerSchedule)) {
            triggerDetails = getContext().getString(R.string.two_line_html_formatter, triggerDetails, triggerSchedule);
        }

        detailsTextView.setText(Html.fromHtml(triggerDetails));
    }

    @Override
    public void chooseYes(int callbackId) {
        // Only id 2, the delete dialog, acts, and exactly one removal runs, chosen by the runtime
        // type of sceneTrigger.
        if (callbackId == 2) {
            if (sceneTrigger != null && sceneTrigger instanceof Trigger) {
                deleteTrigger();
            } else if (sceneTrigger != null && sceneTrigger instanceof SceneTimer) {
                deleteTimer();
            } else if (sceneTrigger != null && sceneTrigger instanceof GeofenceScene) {
                updateGeofence();
            }

            // The step list is rebuilt after the removal so it matches the editor's state.
            if (getContext() instanceof SceneStepActivity) {
                ((SceneStepActivity) getContext()).getStepFragment().refreshSteps();
            }
        }
    }

    @Override
    public void chooseNo(int callbackId) {

    }

    private void deleteTrigger() {
        Trigger trigger = (Trigger) sceneTrigger;
        // Hides the interval panel before the trigger is removed from the editor.
        intervalContentView.setVisibility(View.GONE);

        SceneEditor.getInstance().removeTrigger(trigger);
    }

    private void updateGeofence() {
        GeofenceScene geoFence = (GeofenceScene) sceneTrigger;
        // Any status other than "Enter", ignoring case, is removed as an exit geofence: "ENTER"
        // gives isExit false, "Exit" gives true.
        boolean isExit = !geoFence.getStatus().equalsIgnoreCase("Enter");

        SceneEditor.getInstance().removeGeofence(geoFence, isExit);
    }

    private void deleteTimer() {
        SceneTimer timer = (SceneTimer) sceneTrigger;

        SceneEditor.getInstance().removeTimer(timer);
    }

    protected void openGeofenceSelection() {
        // The extra is put as a Parcelable, so the bound GeofenceScene must implement Parcelable
        // or this cast throws ClassCastException.
        Parcelable geoFence = (Parcelable) sceneTrigger;

        Activity context = (Activity) getContext();
        Intent intent = new Intent(context, SelectGeofenceActivity.class);
        intent.putExtra("SceneGeoFenceParam", geoFence);
        context.startActivityForResult(intent, 1);
    }

    /**
     * Both interval controls start hidden; setupValues shows the button only for device triggers
     * that meet its conditions.
     */
    protected void bindViews() {
        typeTextView = (TextView) findViewById(R.id.triggerTypeTextView);
        titleTextView = (TextView) findViewById(R.id.triggerTitleTextView);
        detailsTextView = (TextView) findViewById(R.id.triggerDetailsTextView);
        ImageView editImageView = (ImageView) findViewById(R.id.editImageView);
        editImageView.setOnClickListener(editClickListener);
        ImageView deleteImageView = (ImageView) findViewById(R.id.deleteImageView);
        intervalImageView = (ImageView) findViewById(R.id.restrictIntervalImageView);
        intervalContentView = findViewById(R.id.dayIntervalContentView);
        deleteImageView.setOnClickListener(deleteClickListener);
        intervalImageView.setOnClickListener(intervalClickListener);
        intervalImageView.setVisibility(View.GONE);
        intervalContentView.setVisibility(View.GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        bindViews();
    }

    @Override
    public void onIntervalChosen(int chosenIntervalIndex) {
        // Only index 1 refreshes the details text; any other index leaves it unchanged.
        if (chosenIntervalIndex == 1) {
            updateDetailsText();
        }
    }

    protected void setupDeviceTrigger() {
        typeTextView.setText(R.string.ui7_scenes_trigger_type_device);
        typeTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trigger_device_static, 0, 0);
        titleTextView.setText(R.string.ui7_scenes_trigger_type_device_trigger);
        updateDetailsText();
    }

    protected void setupScheduleTrigger() {
        SceneTimer timer = (SceneTimer) sceneTrigger;

        typeTextView.setText(R.string.ui7_scenes_trigger_type_schedule);
        typeTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trigger_schedule_static, 0, 0);
        titleTextView.setText(R.string.ui7_scenes_trigger_type_device_schedule);

        ScheduleTextFormatter formatter = new ScheduleTextFormatter(getContext(), timer);
        String description = formatter.describe();
        // Looks at the last two characters: "8:5" ends in ":5", gets a "0" and reads "8:50", while
        // "8:05" ends in "05" and is left alone.
        if (description.substring(description.length() - 2).contains(":")) {
            description += "0"; // Pad a single trailing minute digit
        }
        detailsTextView.setText(description);
    }

    protected void setupLocationTrigger() {
        GeofenceScene geoFence = (GeofenceScene) sceneTrigger;

        typeTextView.setText(R.string.ui7_scenes_trigger_type_location);
        typeTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trigger_location_static, 0, 0);
        titleTextView.setText(R.string.ui7_scenes_trigger_type_location);

        // Stays null when no geo tag matches the geofence id, which clears the details text.
        String displayString = null;

        // Find the associated geo tag
        GeoTag geoTag = DeviceLookup.findGeoTagById(geoFence.getIdGeofence());
        if (geoTag != null) {
            String selectedStatus = "";
            // Status is matched exactly here, so a value other than "Exit" or "Enter" leaves the
            // label empty and only the tag name and a colon are shown.
            if (geoFence.getStatus().equals("Exit") ) {
                selectedStatus = getResources().getString(R.string.ui7_geofence_exit);
            } else if (geoFence.getStatus().equals("Enter")) {
                selectedStatus = getResources().getString(R.string.ui7_geofence_enter);
            }
            displayString = String.format("%s: %s", geoTag.name, selectedStatus);
        }

        detailsTextView.setText(displayString);
    }

    /**
     * Resets the interval state first, then picks one setup method by the value's runtime type; a
     * null value or another type only hides the interval controls.
     */
    public void setupValues(ListComponent item) {
        sceneTrigger = item.getValue();

        intervalImageView.setVisibility(GONE);
        intervalContentView.setVisibility(GONE);
        intervalLoaded = false;

        if (sceneTrigger != null) {
            if (sceneTrigger instanceof Trigger) {
                // The interval button appears only when the hasSceneTriggersInterval resource flag
                // is true and the controller is not on the new firmware.
                if (getContext().getResources().getBoolean(R.bool.hasSceneTriggersInterval) && !ControllerUtils.INSTANCE.isOnNewFirmware()) {
                    intervalImageView.setVisibility(View.VISIBLE);
                }

                setupDeviceTrigger();
            } else if (sceneTrigger instanceof SceneTimer) {
                setupScheduleTrigger();
            } else if (sceneTrigger instanceof GeofenceScene) {
                setupLocationTrigger();
            }
        }
    }
}
