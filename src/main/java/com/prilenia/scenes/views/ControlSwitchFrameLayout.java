/*
 * Draws an on/off switch for an OrderedItem. setupValues stores the item and paints it. A tap
 * anywhere on the layout flips the item's enabled flag and repaints. The item is changed in place,
 * so whoever holds it sees the new state. Views are bound after inflation, and the item must be
 * set before the first tap.
 */
package com.prilenia.scenes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.scene.model.OrderedItem;
import com.lordemex.android.R;

public class ControlSwitchFrameLayout extends LinearLayout {

    private OrderedItem switchState;

    private ImageView switchBackground;

    private TextView switchTextView;

    private ImageView leftToggleImageView;
    private ImageView rightToggleImageView;

    public ControlSwitchFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * On shows the ON text, the on background and the right knob; off shows the OFF text in dark
     * colour with the left knob. Exactly one knob is visible in each case.
     */
    private void updateState(final OrderedItem state) {
        if (state.isEnabled()) {
            switchTextView.setText(getResources().getString(R.string.ui7_general_ucase_on));

            switchBackground.setImageResource(R.drawable.switch_on_background);

            switchTextView.setTextColor(getResources().getColor(R.color.switch_on_text_color));

            leftToggleImageView.setVisibility(View.GONE);
            rightToggleImageView.setVisibility(View.VISIBLE);
        } else {
            switchTextView.setText(getResources().getString(R.string.ui7_general_ucase_off));
            switchBackground.setImageResource(R.drawable.switch_off_background);

            switchTextView.setTextColor(getResources().getColor(R.color.text_dark_color));

            leftToggleImageView.setVisibility(View.VISIBLE);
            rightToggleImageView.setVisibility(View.GONE);
        }
    }

    private void bindViews() {
        switchBackground = findViewById(R.id.switchBackground);
        switchTextView = findViewById(R.id.switchTextView);

        leftToggleImageView = findViewById(R.id.leftToggleImageView);
        rightToggleImageView = findViewById(R.id.rightToggleImageView);

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored item itself before repainting, so the state lives in the
                // OrderedItem and not in the views.
                switchState.setEnabled(!switchState.isEnabled());

                updateState(switchState);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        bindViews();
    }

    /**
     * Keeps the reference for the click handler and paints the current state straight away.
     */
    public void setupValues(OrderedItem state) {
        this.switchState = state;

        updateState(state);
    }
}
