/*
 * Shows a ScheduleItemInfo as two texts, its icon value in the prefix view and its device id in
 * the suffix view, and hides itself for any other object.
 */
package com.prilenia.scenes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.scene.model.ScheduleItemInfo;
import com.prilenia.scene.model.SceneItemInfo;
import com.lordemex.android.R;

public class SceneActionEditItemLayout extends LinearLayout {
    private TextView prefixText;
    private TextView suffixText;

    public SceneActionEditItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        prefixText = (TextView) findViewById(R.id.prefixTextView);
        suffixText = (TextView) findViewById(R.id.suffixTextView);
    }

    /**
     * The instanceof check already excludes null; the item is then read through its SceneItemInfo
     * type.
     */
    public void setupValues(final Object object) {
        if (object != null && object instanceof ScheduleItemInfo) {
            setVisibility(VISIBLE);
            SceneItemInfo sceneItemInfo = (ScheduleItemInfo) object;
            prefixText.setText(sceneItemInfo.getIcon());
            suffixText.setText(sceneItemInfo.getDeviceId());
        } else {
            setVisibility(GONE);
        }
    }
}
