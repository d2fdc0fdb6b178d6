/*
 * Shows the "add" row of the scene editor, with text chosen by the component's id. Id 7 shows the
 * add-trigger text, enabled or dimmed by a permission check. Id 10 shows the add-delayed-action
 * text. Other ids keep whatever text the view already had.
 */
package com.prilenia.scenes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.permission.PermissionChecker;
import com.lordemex.android.R;

public class SceneAddItemLayout extends LinearLayout {

    private TextView textView;

    public SceneAddItemLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * When PermissionChecker.allowAlwaysA returns false, the text is dimmed to 0.4 alpha and
     * disabled, so it can't be used.
     */
    private void updateTriggerButton() {
        textView.setText(R.string.ui7_scenes_add_another_trigger);
        if(PermissionChecker.allowAlwaysA()) {
            textView.setAlpha(1.0f);
            textView.setEnabled(true);
        }
        else {
            textView.setAlpha(0.4f);
            textView.setEnabled(false);
        }
    }

    private void bindViews() {
        textView = findViewById(R.id.textView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * A null component hides the row. Any id other than 7 or 10 only makes it visible.
     */
    public void setupValues(ListComponent value) {
        if(value != null) {
            setVisibility(View.VISIBLE);

            switch (value.getId()) {
                case 7: {
                    updateTriggerButton();
                    break;
                }
                case 10: {
                    textView.setText(R.string.ui7_scenes_step_two_add_delayed_action);
                    break;
                }
            }
        }else {
            setVisibility(View.GONE);
        }
    }
}
