/*
 * Shows one collapsed scene step with its title and an edit button. setupValues takes the step
 * number from the list item, and the button starts SceneStepActivity with that number under
 * "SceneStep" and finishes the current activity.
 */
package com.prilenia.scenes.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.scenes.activities.SceneStepActivity;
import com.lordemex.android.R;

public class SceneUnselectedStepItem extends LinearLayout {
    private TextView nameTextView;
    private ImageButton editButton;
    /**
     * Step number from the last setupValues call; 0 when the item carries no Integer.
     */
    private int stepIndex;

    public SceneUnselectedStepItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void bindViews() {
        nameTextView = (TextView) findViewById(R.id.nameTextView);

        editButton = (ImageButton) findViewById(R.id.editButton);
        editButton.setOnClickListener(editClickListener);
    }

    private View.OnClickListener editClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Nothing happens in a non-Activity context, as finish needs an Activity.
            if (getContext() instanceof Activity) {
                Intent intent = new Intent(getContext(), SceneStepActivity.class);
                intent.putExtra("SceneStep", stepIndex);

                Activity context = (Activity) getContext();
                context.startActivity(intent);
                // Finishing after the start replaces the current screen instead of stacking a
                // second one.
                context.finish();
            }
        }
    };

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        bindViews();
    }

    public void setupValues(ListComponent item) {
        this.stepIndex = 0;

        if(item != null && item.getValue() != null && item.getValue() instanceof Integer) {
            stepIndex = (Integer) item.getValue();
        }

        // Set title of a non selected step
        switch (stepIndex) {
            case 1:
                nameTextView.setText(R.string.ui7_scenes_title_step_one);
                break;
            case 2:
                nameTextView.setText(R.string.ui7_scenes_title_step_two);
                break;
            case 3:
                nameTextView.setText(R.string.ui7_scenes_title_step_three);
                break;
            default:
                nameTextView.setText(null);
                break;
        }

    }
}
