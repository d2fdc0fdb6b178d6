/*
 * Shows the operator label between scene conditions, picking the "and" or the "or" string resource
 * from a Boolean in the component's display.
 */
package com.prilenia.scenes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.common.roomitems.ListComponent;
import com.lordemex.android.R;

public class SceneItemOperatorLayout extends LinearLayout {

    private TextView        operatorTextView;

    public SceneItemOperatorLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    private void bindViews() {
        operatorTextView = findViewById(R.id.operatorView);
    }

    private void setOperatorText(boolean andOperator) {
        if(andOperator)
            operatorTextView.setText(getContext().getString(R.string.ui7_general_lcase_and));
        else
            operatorTextView.setText(getContext().getString(R.string.ui7_general_ucase_or));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * A null display counts as false and shows the "or" text. A null component leaves the label
     * unchanged.
     */
    public void setupValues(ListComponent value) {
        if(value != null) {
            boolean andOperator = false;
            if (value.getDisplay() != null)
                andOperator = ((Boolean) value.getDisplay());

            setOperatorText(andOperator);
        }
    }
}
