/*
 * Binds a cancel button that, inside SceneStepActivity, abandons the trigger being set up: the
 * SceneEditor mode goes to NONE, a pending timer and the current timer are cleared, and the step
 * fragment rebuilds its list.
 */
package com.prilenia.scenes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.prilenia.actionbuilder.SceneEditor;
import com.prilenia.scene.trigger.TriggerSource;
import com.prilenia.scenes.activities.SceneStepActivity;
import com.prilenia.scenes.fragments.SceneStepFragment;
import com.lordemex.android.R;

/**
 * Creates the view for canceling the current trigger pending actions
 */
public class SceneTriggerCancelItem extends LinearLayout {
    public SceneTriggerCancelItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void bindCancelButton() {
        Button cancelButton = (Button) findViewById(R.id.cancelButton);

        cancelButton.setOnClickListener(cancelClickListener);
    }

    private View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Outside SceneStepActivity the click does nothing, since the step fragment is reached
            // through it.
            if (getContext() instanceof SceneStepActivity) {

                SceneEditor.getInstance().setSceneMode(TriggerSource.NONE);

                SceneStepFragment fragment = ((SceneStepActivity) getContext()).getStepFragment();

                // The timer is cleared only while a pending timer exists, undoing what
                // SceneSelectedTriggersLayout.editSchedule sets; a timer without a pending one is
                // kept.
                if (SceneEditor.getInstance().getPendingTimer() != null) {
                    SceneEditor.getInstance().setPendingTimer(null);
                    SceneEditor.getInstance().setTimer(null);
                }

                fragment.refreshSteps();
            }
        }
    };

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        bindCancelButton();
    }
}
