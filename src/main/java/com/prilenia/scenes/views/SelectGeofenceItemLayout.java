/*
 * Shows one geofence in a selectable list: its name, its coordinates, and a home marker. The row
 * for the geofence the fragment has chosen also shows as selected, with enter and exit options.
 * The fragment is looked up once, after inflation, from the hosting SelectGeofenceActivity. Every
 * call to setupValues then reads the chosen id and the trigger-on-exit flag from it. Tapping enter
 * or exit writes that flag back to the fragment. The listener itself doesn't restyle the options,
 * which change on the next setupValues call.
 */
package com.prilenia.scenes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.scenes.activities.SelectGeofenceActivity;
import com.prilenia.scenes.fragments.SelectGeofenceFragment;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;

/**
 * Class to display a geofence on a list
 */

public class SelectGeofenceItemLayout extends LinearLayout {

    // Views
    private TextView nameTextView;
    private TextView locationTextView;
    private ImageView selectImageView;
    private ImageView homeImageView;
    /**
     * This layout holds the enter and exit options and is shown only on the selected geofence's
     * row.
     */
    private View statusLayout;
    private TextView enterTextView;
    private TextView exitTextView;

    // Geofence fragment
    private SelectGeofenceFragment fragment;

    /**
     * Constructor with initialization
     */
    public SelectGeofenceItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Method to find the views and configure them
     */
    private void initViews() {
        nameTextView = (TextView) findViewById(R.id.nameGeofenceTextView);
        locationTextView = (TextView) findViewById(R.id.locationGeofenceTextView);
        selectImageView = (ImageView) findViewById(R.id.selectImageView);
        statusLayout = findViewById(R.id.statusLayout);
        enterTextView = (TextView) findViewById(R.id.enterTextView);
        // Both options share one listener, which tells them apart by comparing view references.
        enterTextView.setOnClickListener(optionClickListener);
        exitTextView = (TextView) findViewById(R.id.exitTextView);
        exitTextView.setOnClickListener(optionClickListener);
        homeImageView = (ImageView) findViewById(R.id.homeImageView);
        // Fragment
        if (getContext() instanceof SelectGeofenceActivity) {
            // With any other host, fragment stays null, and setupValues then hides the row.
            SelectGeofenceActivity activity = (SelectGeofenceActivity) getContext();
            fragment = activity.getGeofenceFragment();
        }
    }

    /**
     * Click listener for the enter and exit buttons
     */
    private View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A view that is neither stored option falls through and does nothing.
            if (view == enterTextView) {
                // Only a real change of direction writes the flag and asks the fragment to update
                // its validate button. Tapping the option already chosen does nothing.
                if (fragment.isTriggerOnExit()) {
                    fragment.setTriggerOnExit(false);
                    fragment.updateValidateButton();
                }
            } else if (view == exitTextView) {
                if (!fragment.isTriggerOnExit()) {
                    fragment.setTriggerOnExit(true);
                    fragment.updateValidateButton();
                }
            }

        }
    };

    /**
     * On finish inflate method
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child views exist only once inflation has finished, so they are looked up here
        // rather than in the constructor.
        initViews();
    }

    /**
     * Method to update the views with the information
     */
    public void setupValues(GeoTag tag) {
        // Both the tag and the fragment are needed; if either is missing, the whole row is hidden.
        if (tag != null && fragment != null) {
            setVisibility(View.VISIBLE);
            // Set fields
            nameTextView.setText(tag.name);
            // The two values are joined as text. For example, latitude 40.5 and longitude -3.7
            // display as "40.5, -3.7".
            locationTextView.setText(String.format("%s, %s", String.valueOf(tag.latitude), String.valueOf(tag.longitude)));
            // isHome works as a flag: any value above zero shows the home icon, and zero or below
            // hides it.
            if (tag.isHome > 0) {
                homeImageView.setVisibility(View.VISIBLE);
            } else {
                homeImageView.setVisibility(View.GONE);
            }
            // The ids are compared with ==, and only the matching row gets the selected image and
            // the options.
            if (fragment.getGeofenceId() == tag.id) {
                selectImageView.setImageResource(R.drawable.device_selected_selector);
                statusLayout.setVisibility(View.VISIBLE);
                // Set status
                if (fragment.isTriggerOnExit()) {
                    enterTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_unchecked, 0, 0, 0);
                    enterTextView.setTextColor(getResources().getColor(R.color.text_normal_color));
                    exitTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_checked, 0, 0, 0);
                    exitTextView.setTextColor(getResources().getColor(R.color.client_color));
                } else {
                    enterTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_checked, 0, 0, 0);
                    enterTextView.setTextColor(getResources().getColor(R.color.client_color));
                    exitTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_unchecked, 0, 0, 0);
                    exitTextView.setTextColor(getResources().getColor(R.color.text_normal_color));
                }
            } else {
                // Unselected rows hide the options and leave their checkbox styling unchanged,
                // since it isn't visible.
                selectImageView.setImageResource(R.drawable.device_unselected_selector);
                statusLayout.setVisibility(View.GONE);
            }
        } else {
            setVisibility(View.GONE);
        }
    }
}
