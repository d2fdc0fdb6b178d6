/*
 * Shows OR and AND radio buttons for how a scene's triggers combine and writes the choice to the
 * scene's triggersOperator field. At inflation it reads the current value from the scene of the
 * SceneStepActivity's step fragment and checks the matching button. A listener on the AND button
 * alone drives updates: checked sets "AND", unchecked sets "OR", and each change also sets the
 * display flag of every operator row in the step list.
 */
package com.prilenia.scenes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.prilenia.base.views.RegularRadioButton;
import com.prilenia.ui.list.items.ListItemType;
import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.scenes.activities.SceneStepActivity;
import com.prilenia.scenes.fragments.SceneStepFragment;
import com.lordemex.android.R;

/**
 * Create the view that allows the user to choose the trigger relationship
 */
public class SceneTriggerOperatorLayout extends LinearLayout {
    private RegularRadioButton orOption;
    private RegularRadioButton andOption;
    private ImageButton helpButton;

    /**
     * Assigned only in selectCurrentOperator when the host is SceneStepActivity; while it is null,
     * setTriggerOperator does nothing.
     */
    private SceneStepFragment stepFragment;

    private String operatorValue;

    private CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            setTriggerOperator(b);
        }
    };

    private View.OnClickListener helpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showHelp();
        }
    };

    public SceneTriggerOperatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs after the AND listener is attached, and stepFragment is assigned before any button is
     * checked, so checking AND here writes "AND" back and updates the rows. Checking OR does not
     * fire that listener, so a null operator stays null in the scene until the user changes it.
     */
    private void selectCurrentOperator() {
        if (getContext() instanceof SceneStepActivity) {
            stepFragment = ((SceneStepActivity) getContext()).getStepFragment();

            if (stepFragment.getSceneController().getEditor().getScene().triggersOperator != null) {
                // Update radio buttons from the value defined by the scene
                if (stepFragment.getSceneController().getEditor().getScene().triggersOperator.equals("OR")) {
                    // If the operator is OR, make sure to update the radio
                    // buttons according to it
                    orOption.setChecked(true);
                } else {
                    // If the operator is AND, make sure to update the radio
                    // buttons according to it
                    andOption.setChecked(true);
                }
            } else {
                // If the scene does not define an operator, select OR as default
                orOption.setChecked(true);
            }
        }
    }

    /**
     * Sets display to true on every ITEM_TRIGGER_OPERATOR row for AND and false for OR, then
     * notifies the adapter once; nothing happens without an adapter.
     */
    private void updateItemsOperator(SceneStepFragment stepFragment, boolean isAndOperator) {
        if (stepFragment.getStepAdapter() != null) {
            for (int i = 0; i < stepFragment.getStepAdapter().getCount(); i++) {
                ListComponent component = (ListComponent) stepFragment.getStepAdapter().getItem(i);

                if (component.getType() == ListItemType.ITEM_TRIGGER_OPERATOR) {
                    component.setDisplay(isAndOperator);
                }
            }
            stepFragment.getStepAdapter().notifyDataSetChanged();
        }
    }

    private void setTriggerOperator(boolean b) {
        if (stepFragment != null) {
            updateItemsOperator(stepFragment, b);

            // Update the operator value
            operatorValue = b ? "AND" : "OR";
            this.stepFragment.getSceneController().getEditor().getScene().triggersOperator = operatorValue;
        }
    }

    /**
     * Empty here; being protected, subclasses can override it to show help.
     */
    protected void showHelp() {
    }

    protected void bindViews() {
        orOption = (RegularRadioButton) findViewById(R.id.sceneConditionOrOption);
        andOption = (RegularRadioButton) findViewById(R.id.sceneConditionAndOption);
        helpButton = (ImageButton) findViewById(R.id.helpButton);
        helpButton.setOnClickListener(helpClickListener);
        andOption.setOnCheckedChangeListener(checkedListener);

        selectCurrentOperator();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        bindViews();
    }
}
