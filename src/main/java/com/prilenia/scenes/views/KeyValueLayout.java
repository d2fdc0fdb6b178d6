/*
 * Shows a ChoiceItem held as a list component's value as a key text and a label text, each
 * rendered as HTML and hidden when it is null or empty. The whole view is gone when the value is
 * not a ChoiceItem. Views are resolved in onFinishInflate, so setupValues works only after
 * inflation.
 */
package com.prilenia.scenes.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.common.roomitems.ChoiceItem;
import com.prilenia.common.roomitems.ListComponent;
import com.lordemex.android.R;

public class KeyValueLayout extends LinearLayout {
    private TextView keyText;
    private TextView valueText;

    public KeyValueLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void bindViews() {
        keyText = (TextView) findViewById(R.id.keyTextView);
        valueText = (TextView) findViewById(R.id.valueTextView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * A null component, a null value or a value of another type hides the row. An empty key hides
     * only the key view: key "" with label "On" shows just "On".
     */
    public void setupValues(final ListComponent listComponent) {
        if (listComponent != null && listComponent.getValue() != null && listComponent.getValue() instanceof ChoiceItem) {
            setVisibility(VISIBLE);
            ChoiceItem choiceItem = (ChoiceItem) listComponent.getValue();

            if (choiceItem.getKey() != null && choiceItem.getKey().length() != 0) {
                keyText.setVisibility(VISIBLE);
                keyText.setText(Html.fromHtml(choiceItem.getKey()));
            } else {
                keyText.setVisibility(GONE);
            }

            if (choiceItem.getLabel() != null && choiceItem.getLabel().length() != 0) {
                valueText.setVisibility(VISIBLE);
                valueText.setText(Html.fromHtml(choiceItem.getLabel()));
            } else {
                valueText.setVisibility(GONE);
            }
        } else {
            setVisibility(GONE);
        }
    }
}
