/*
 * Fills a select row's text from a ListComponent whose value is an Integer. Id 12 describes the
 * house modes chosen in SceneEditorUtils. Id 13 lists the selected notification recipients. Any
 * other id treats the Integer as a string resource id. A non-Integer value leaves the text
 * unchanged.
 */
package com.prilenia.scenes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.actionbuilder.SceneEditorUtils;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;

import java.util.Set;

public class SceneSelectItem extends LinearLayout {

    protected TextView selectTextView;

    public SceneSelectItem(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    private void bindViews() {
        selectTextView = findViewById(R.id.selectText);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * The component must be non-null, since getValue is called before any check.
     */
    public void setupValues(ListComponent value) {
        if(value.getValue() != null && value.getValue() instanceof Integer) {
            switch (value.getId()) {
                case 12: {
                    Set<HouseMode.ModeType> houseModes = SceneEditorUtils.selectedHouseModes();

                    // Example: no modes or four modes both show the "any mode" text; one to three
                    // modes are described by describeModes.
                    if (houseModes.size() == 0 || houseModes.size() == 4){
                        selectTextView.setText(getContext().getString(R.string.ui7_create_scene_i_am_in_any_mode));
                    }else {
                        selectTextView.setText(SceneEditorUtils.describeModes(getContext(),houseModes));
                    }

                    break;
                }
                case 13: {
                    String notificationRecipients = SceneEditorUtils.joinSelectedNames();
                    // An empty join shows only the notify label. Otherwise the names follow it, as
                    // in "label: A, B" when the joiner separates with commas.
                    if (notificationRecipients.length() == 0){
                        selectTextView.setText(getContext().getString(R.string.ui7_scenes_step_three_notify_users));
                    }else{
                        selectTextView.setText(getContext().getString(R.string.ui7_scenes_step_three_notify_users) + ": " + notificationRecipients);
                    }

                    break;
                }
                default: {
                    // For these ids the Integer value is read as a string resource id, so an id
                    // that isn't a string resource fails in getText.
                    int description = (int) value.getValue();
                    selectTextView.setText(getContext().getText(description));
                }
            }
        }
    }
}
