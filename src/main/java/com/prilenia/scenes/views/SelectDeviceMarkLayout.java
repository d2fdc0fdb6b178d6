/*
 * Shows a device row with a selection mark in the group-marked device list. The parent layout
 * fills in the name and icon. This class then checks the selected device IDs held by the content
 * fragment of the hosting SelectDeviceForActionActivity and shows the selected or unselected
 * image.
 */
package com.prilenia.scenes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.scene.model.DeviceEntry;
import com.prilenia.scenes.activities.SelectDeviceForActionActivity;
import com.prilenia.scenes.fragments.SelectDeviceForActionFragment;
import com.lordemex.android.R;

/**
 * Class to use for select devices when are mark as group
 */

public class SelectDeviceMarkLayout extends SelectDeviceLayout {

    // Views
    private ImageView selectDeviceImageView;

    /**
     * Constructor with initialization
     */
    public SelectDeviceMarkLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Method to link views
     */
    @Override
    protected void initViews() {
        // The parent's onFinishInflate calls this override, so the parent's views are found first
        // and the selection image after them.
        super.initViews();
        selectDeviceImageView = (ImageView) findViewById(R.id.selectDeviceImageView);
    }

    /**
     * Method to update the views with the information
     */
    @Override
    public void setupValues(ListComponent component) {
        // The parent reads component.getValue() without a null check, so component must not be
        // null here either.
        super.setupValues(component);
        // Set icon
        selectDeviceImageView.setImageResource(R.drawable.device_unselected_selector);
        if (component.getValue() != null && component.getValue() instanceof DeviceEntry) {
            DeviceEntry entry = (DeviceEntry) component.getValue();
            if (getContext() instanceof SelectDeviceForActionActivity) {
                SelectDeviceForActionActivity activity = (SelectDeviceForActionActivity) getContext();
                SelectDeviceForActionFragment fragment = (SelectDeviceForActionFragment) (activity).getContentFragment();
                if (fragment.getSelectedDeviceIds().contains(entry.getDevice().getDevice().idPK)) {
                    selectDeviceImageView.setImageResource(R.drawable.device_selected_selector);
                }
            }
        }
    }
}
