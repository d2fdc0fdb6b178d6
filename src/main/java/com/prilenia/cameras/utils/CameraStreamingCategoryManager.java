/*
 * Drives a three-tab header (live, recorded, settings) for camera streaming. The constructor finds
 * the three text views and starts on LIVE; setupViews attaches one shared click listener and
 * paints the selection. A tap sets the category, repaints, and asks the controller to refresh
 * everything. setCurrentCategory only stores the value; the views change on the next setupViews
 * call or tap.
 */
package com.prilenia.cameras.utils;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.prilenia.cameras.enums.CameraStreamingCategory;
import com.prilenia.fragments.DeviceListController;
import com.prilenia.ui.listeners.ClickListener;
import com.lordemex.android.R;

public class CameraStreamingCategoryManager {
    private TextView liveTextView;
    private TextView recordedTextView;
    private TextView settingsTextView;
    private CameraStreamingCategory currentCategory;
    private DeviceListController refreshInterface;


    public CameraStreamingCategoryManager(View rootView, DeviceListController refreshInterface) {
        liveTextView = rootView.findViewById(R.id.liveTextView);
        recordedTextView = rootView.findViewById(R.id.recordedTextView);
        settingsTextView = rootView.findViewById(R.id.settingsTextView);
        this.refreshInterface = refreshInterface;
        currentCategory = CameraStreamingCategory.LIVE;
    }


    /**
     * First resets all three tabs to transparent and clickable, then marks only the current one.
     * The selected tab is made unclickable, so tapping it again does nothing.
     */
    private void setupValues() {
        liveTextView.setBackgroundColor(Color.TRANSPARENT);
        recordedTextView.setBackgroundColor(Color.TRANSPARENT);
        settingsTextView.setBackgroundColor(Color.TRANSPARENT);
        liveTextView.setClickable(true);
        recordedTextView.setClickable(true);
        settingsTextView.setClickable(true);

        switch (currentCategory) {
            case LIVE:
                liveTextView.setBackgroundResource(R.drawable.selected_category_background);
                liveTextView.setClickable(false);
                break;
            // EVENTS and RECORDED share the recorded tab, so either one highlights it.
            case EVENTS:
            case RECORDED:
                recordedTextView.setBackgroundResource(R.drawable.selected_category_background);
                recordedTextView.setClickable(false);
                break;
            case SETTINGS:
                settingsTextView.setBackgroundResource(R.drawable.selected_category_background);
                settingsTextView.setClickable(false);
                break;
        }
    }

    public CameraStreamingCategory getCurrentCategory() {
        return currentCategory;
    }

    public void setCurrentCategory(CameraStreamingCategory currentCategory) {
        this.currentCategory = currentCategory;
    }

    public void setupViews() {
        liveTextView.setOnClickListener(viewByClickListener);
        recordedTextView.setOnClickListener(viewByClickListener);
        settingsTextView.setOnClickListener(viewByClickListener);
        setupValues();
    }

    /**
     * One listener serves all three tabs and tells them apart by view identity.
     */
    private ClickListener viewByClickListener = new ClickListener() {
        @Override
        protected void clickEvent(View view) {
            // A view that matches none of the three keeps the current category but still repaints
            // and refreshes.
            if (view == liveTextView) {
                currentCategory = CameraStreamingCategory.LIVE;
            } else if (view == recordedTextView) {
                currentCategory = CameraStreamingCategory.RECORDED;
            } else if (view == settingsTextView) {
                currentCategory = CameraStreamingCategory.SETTINGS;
            }

            setupValues();
            // The controller is told after the category is stored, so a refresh that reads
            // getCurrentCategory sees the new value.
            refreshInterface.refreshAll(true);
        }
    };
}
