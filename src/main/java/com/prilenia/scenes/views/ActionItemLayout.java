/*
 * Shows one scene action as a list row with edit and delete buttons. setupValues reads the action
 * id from the component and looks up the row's text in SceneEditor's action map. The edit button
 * opens a selection screen. The delete button opens a confirmation dialog, and a "yes" answer
 * comes back through chooseYes, which removes the action from the scene and refreshes the step
 * list. Child views are bound in onFinishInflate, so setupValues must only be called after
 * inflation.
 */
package com.prilenia.scenes.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.base.views.ChooseDialog;
import com.prilenia.fragments.ChoiceCallback;
import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.actionbuilder.SceneEditor;
import com.prilenia.scenes.activities.SceneStepActivity;
import com.prilenia.scenes.activities.SelectDelayActivity;
import com.prilenia.scenes.activities.SelectDeviceForActionActivity;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction;

public class ActionItemLayout extends LinearLayout implements ChoiceCallback {

    private TextView valueTextView;
    private ImageButton editButton;
    private ImageButton deleteButton;

    /**
     * Holds -1 when the row has no action; setupValues sets it, and the edit and delete paths read
     * it.
     */
    private int actionId;

    public ActionItemLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private void bindViews() {
        valueTextView = findViewById(R.id.valueTextView);

        editButton = findViewById(R.id.editButton);
        editButton.setOnClickListener(editClickListener);

        deleteButton = findViewById(R.id.deleteButton);
        deleteButton.setOnClickListener(deleteClickListener);
    }

    @Override
    public void chooseNo(int number) {
        // no implementation
    }

    @Override
    public void chooseYes(int number) {
        // The delete dialog is set up with request number 1, so only that answer removes the
        // action.
        if (number == 1) {
            HttpSceneAction sceneAction = SceneEditor.getInstance().findAction(actionId);

            if (sceneAction != null) {
                // If findAction finds nothing, nothing is removed, but the steps are still
                // refreshed below.
                SceneEditor.getInstance().getScene().groups.remove(sceneAction);
            }

            // The list refreshes only when the context is a SceneStepActivity itself; with any
            // other context the removal is not redrawn here.
            if (getContext() instanceof SceneStepActivity) {
                ((SceneStepActivity) getContext()).getStepFragment().refreshSteps();
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Child views only exist after inflation, which is why the views are bound here and not in
        // the constructor.
        bindViews();
    }

    public void setupValues(ListComponent component) {
        // Resets first, so a value that is not an Integer never keeps an id from an earlier call.
        actionId = -1;

        // Only Integer values become the id: a value of 5 gives actionId 5, while a String "5"
        // leaves -1 and hides the row.
        if (component.getValue() != null && component.getValue() instanceof Integer) {
            actionId = (Integer) component.getValue();
        }

        if (actionId == -1) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);

            SparseArray<String> actionMap = SceneEditor.getInstance().getActionMap();

            // When the map has no text for this id, the text view keeps whatever it showed before.
            if (actionMap != null && actionMap.get(actionId) != null) {
                // The map text is parsed as HTML, so any markup in it is shown as styled text.
                valueTextView.setText(Html.fromHtml(actionMap.get(actionId)));
            }
        }
    }

    private View.OnClickListener editClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Starting a screen needs an Activity context; with any other context the tap does
            // nothing.
            if (getContext() instanceof Activity) {
                Activity activity = (Activity) getContext();
                Intent intent;

                // On new firmware this opens device selection with DelayParam 0; otherwise it
                // opens delay selection with the action id as DelayParam.
                if (ControllerUtils.INSTANCE.isOnNewFirmware()) {
                    intent = new Intent(activity, SelectDeviceForActionActivity.class);

                    intent.putExtra("DelayParam", 0);
                } else {
                    intent = new Intent(activity, SelectDelayActivity.class);

                    intent.putExtra("DelayParam", actionId);
                }

                activity.startActivity(intent);
            }
        }
    };

    private View.OnClickListener deleteClickListener = new View.OnClickListener() {

        // Kept on the listener so that a repeat tap dismisses a dialog that is still showing
        // before a new one opens.
        private ChooseDialog confirmDialog;

        @Override
        public void onClick(View v) {
            if (confirmDialog != null && confirmDialog.isShowing()) {
                confirmDialog.dismiss();

                confirmDialog = null;
            }

            confirmDialog = new ChooseDialog(getContext());

            confirmDialog.show();
            // Passes this layout as the callback with request number 1, which chooseYes checks
            // for.
            confirmDialog.setupValues(ActionItemLayout.this, 1,
                    getContext().getString(R.string.ui7_ConfirmationRequired),
                    getContext().
                            getString(R.string.ui7_scenes_delete_action_group_confirmation));
        }
    };
}
