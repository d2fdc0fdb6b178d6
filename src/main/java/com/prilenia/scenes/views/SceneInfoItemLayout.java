/*
 * Shows a description row. Its text comes from the component's value when that value is a String;
 * a null component or any other value hides the row.
 */
package com.prilenia.scenes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.common.roomitems.ListComponent;
import com.lordemex.android.R;

public class SceneInfoItemLayout extends LinearLayout {

    private TextView descriptionTextView;

    public SceneInfoItemLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    private void bindViews() {
        descriptionTextView = findViewById(R.id.descriptionTextView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Example: a value of "Runs at sunset" shows that text, and an Integer value hides the row.
     */
    public void setupValues(ListComponent value) {
        if(value != null && value.getValue() != null && value.getValue() instanceof String) {
            setVisibility(View.VISIBLE);
            String text = (String)value.getValue();
            descriptionTextView.setText(text);
        }else {
            setVisibility(View.GONE);
        }
    }
}
