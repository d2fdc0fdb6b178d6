package com.prilenia.scenes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.actionbuilder.DeviceLookup;
import com.prilenia.scene.model.DeviceEntry;
import com.prilenia.scene.model.SceneGroup;
import com.prilenia.scenes.activities.SelectDeviceForActionActivity;
import com.prilenia.scenes.fragments.SelectDeviceForActionFragment;
import com.lordemex.android.R;

/**
 * Class for the sections markers on the device mark as group.
 */

public class SectionGroupMarkLayout extends LinearLayout {

    // Group to display
    private SceneGroup markGroup;

    // Views
    private TextView titleGroupTextView;
    private Button addAllButton;
    private Button removeAllButton;

    // Device selection fragment
    private SelectDeviceForActionFragment fragment;

    /**
     * Constructor with initialization
     */
    public SectionGroupMarkLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Method to find the views and configure them
     */
    private void initViews() {
        titleGroupTextView = (TextView) findViewById(R.id.titleGroupTextView);
        addAllButton = (Button) findViewById(R.id.addAllButton);
        addAllButton.setOnClickListener(addAllClickListener);
        removeAllButton = (Button) findViewById(R.id.removeAllButton);
        removeAllButton.setOnClickListener(removeAllClickListener);
        // Fragment
        if (getContext() instanceof SelectDeviceForActionActivity) {
            SelectDeviceForActionActivity activity = (SelectDeviceForActionActivity) getContext();
            fragment = (SelectDeviceForActionFragment) (activity).getContentFragment();
        }
    }

    /**
     * Method to check if some device isn't selected
     *
     * @return true if some device isn't selected, false if all are selected
     */
    private boolean hasUnselectedDevices() {
        // Treats the group as having unselected devices as soon as one entry id is missing from
        // the fragment's selection; an empty group returns false, so the add button is hidden.
        for (DeviceEntry entryLoop : markGroup.getEntries()) {
            String deviceId = entryLoop.getDevice().getDevice().idPK;
            if (!fragment.getSelectedDeviceIds().contains(deviceId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Method to check if some device is selected
     *
     * @return true if some device is selected, false if none is selected
     */
    private boolean hasSelectedDevices() {
        // Returns true as soon as one entry id is already in the selection; an empty group returns
        // false, so the remove button is hidden.
        for (DeviceEntry entryLoop : markGroup.getEntries()) {
            String deviceId = entryLoop.getDevice().getDevice().idPK;
            if (fragment.getSelectedDeviceIds().contains(deviceId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Click listener for the add all button
     */
    private View.OnClickListener addAllClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            for (DeviceEntry entryLoop : markGroup.getEntries()) {
                // Only scene-eligible devices get added, so for a group with ineligible devices
                // the add button can stay visible after this click.
                if (DeviceLookup.isSceneEligible(entryLoop.getDevice())) {
                    fragment.getSelectedDeviceIds().add(entryLoop.getDevice().getDevice().idPK);
                }
            }
            // Update adapter
            fragment.refreshDataSource();
        }
    };

    /**
     * Click listener for the remove all button
     */
    private View.OnClickListener removeAllClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            for (DeviceEntry entryLoop : markGroup.getEntries()) {
                // Removes every entry id without an eligibility check; removing an id that is not
                // in the selection changes nothing.
                fragment.getSelectedDeviceIds().remove(entryLoop.getDevice().getDevice().idPK);
            }
            // Update adapter
            fragment.refreshDataSource();
        }
    };

    /**
     * Method to update the views with the information
     */
    public void setupValues(ListComponent component) {
        // Cleared first so a recycled row never keeps the group of the item it showed before.
        markGroup = null;
        if (component != null && component.getValue() != null && component.getValue() instanceof SceneGroup) {
            markGroup = (SceneGroup) component.getValue();
        }
        // Update layout
        if (markGroup != null) {
            setVisibility(View.VISIBLE);
            titleGroupTextView.setText(markGroup.getSubtitle());
            // Add button
            if (hasUnselectedDevices()) {
                addAllButton.setVisibility(View.VISIBLE);
            } else {
                addAllButton.setVisibility(View.GONE);
            }
            // Remove button
            if (hasSelectedDevices()) {
                removeAllButton.setVisibility(View.VISIBLE);
            } else {
                removeAllButton.setVisibility(View.GONE);
            }
        } else {
            // Rows whose value is not a SceneGroup collapse, so this header takes no space for
            // them.
            setVisibility(View.GONE);
        }
    }

    /**
     * On finish inflate method
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views only exist after inflation, so lookups and listeners are set up here and not
        // in the constructor.
        initViews();
    }
}
