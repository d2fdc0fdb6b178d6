/*
 * Draws a cooktop whose five range views are enabled or disabled from a numeric state carried in a
 * graphic id. The constructor inflates the layout and caches the five views in order. setupGraphic
 * turns the number after the "Cooktop_" prefix into a bit string that sets each view's enabled
 * flag.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.prilenia.util.NumberUtils;
import com.lordemex.android.R;

public class CooktopGraphicControl extends RelativeLayout {

    private final View[] rangeViews = new View[5];

    public CooktopGraphicControl(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.cooktop_graphic_layout, this);

        findRangeViews();

        setBackgroundResource(R.drawable.ic_cooktop_background);
    }

    private void findRangeViews() {
        rangeViews[0] = findViewById(R.id.sa_cooktop_range_1);
        rangeViews[1] = findViewById(R.id.sa_cooktop_range_2);
        rangeViews[2] = findViewById(R.id.sa_cooktop_range_3);
        rangeViews[3] = findViewById(R.id.sa_cooktop_range_4);
        rangeViews[4] = findViewById(R.id.sa_cooktop_range_5);
    }

    public void setupGraphic(String graphicId) {
        // Ids without the prefix return at once and leave every range view in its current state.
        if (!graphicId.startsWith("Cooktop_")) {
            //not paying attention to those
            return;
        }

        String stateString = graphicId.substring("Cooktop_".length());
        // Text that cannot be parsed falls back to 0, which disables every range. For example,
        // "Cooktop_5" gives binary 101; reversed and padded this is 10100, which enables ranges 1
        // and 3.
        int graphicState = NumberUtils.parseInt(stateString, 0);

        // bit i of the state (lowest first) enables range i
        StringBuilder binaryString = new StringBuilder(Integer.toBinaryString(graphicState));
        binaryString.reverse();
        // Padding to the view count makes sure each range gets an explicit state, so ranges
        // missing from a small number are disabled rather than left as they were.
        while (binaryString.length() < rangeViews.length) {
            binaryString.append("0");
        }

        for (int i = 0; i < binaryString.length(); i++) {
            rangeViews[i].setEnabled(binaryString.charAt(i) == '1');
        }
    }
}
