/*
 * Renders a section header for a device list item. After inflation it finds the title view.
 * setupValues shows the group's name when the item's value is a DeviceTypeGroupComponent, and
 * hides the header otherwise.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.devices.components.DeviceTypeGroupComponent;
import com.prilenia.common.roomitems.ListComponent;
import com.lordemex.android.R;

public class DeviceCategorySectionLayout extends LinearLayout {

    protected DeviceTypeGroupComponent groupComponent;

    protected TextView titleView;

    public DeviceCategorySectionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void findViews() {
        titleView = findViewById(R.id.deviceTitleTextView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        findViews();
    }

    public void setupValues(ListComponent item) {

        groupComponent = null;
        // Resetting to null first means that a bind with a non-group value does not keep the
        // previous group; the instanceof test on its own already rejects null.
        if (item.getValue() != null && item.getValue() instanceof DeviceTypeGroupComponent) {
            groupComponent = (DeviceTypeGroupComponent) item.getValue();
        }

        if (groupComponent == null) {
            // INVISIBLE keeps the header's space, and a later bind that does have a group
            // makes it visible again.
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);
            titleView.setText(groupComponent.getName());
        }

    }
}
