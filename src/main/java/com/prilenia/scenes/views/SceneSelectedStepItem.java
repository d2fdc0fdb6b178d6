/*
 * Shows the scene editor's step title for step 1, 2 or 3, read from the component's Integer value.
 */
package com.prilenia.scenes.views;

import android.content.Context;
import android.util.AttributeSet;

import com.prilenia.base.views.RegularTextView;
import com.prilenia.common.roomitems.ListComponent;
import com.lordemex.android.R;

public class SceneSelectedStepItem extends RegularTextView {

    protected int stepIndex;

    public SceneSelectedStepItem(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The step is reset to 0 on every call, so a null component, a non-Integer value or any number
     * other than 1 to 3 clears the text instead of keeping the last title.
     */
    public void setupValues(ListComponent value) {
        stepIndex = 0;
        if(value != null) {
            if (value.getValue() != null && value.getValue() instanceof Integer)
                stepIndex = (Integer) value.getValue();
        }

        switch (stepIndex) {
            case 1: {
                setText(R.string.ui7_scenes_title_step_one);
                break;
            }
            case 2: {
                setText(R.string.ui7_scenes_title_step_two);
                break;
            }
            case 3: {
                setText(R.string.ui7_scenes_title_step_three);
                break;
            }
            default: {
                setText(null);
                break;
            }
        }
    }
}
