/*
 * Shows one button that opens the geofence picker activity.
 */
package com.prilenia.scenes.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.prilenia.scenes.activities.SelectGeofenceActivity;
import com.lordemex.android.R;

/**
 * Location tab of the trigger step: opens the geofence picker, which adds the chosen geofence to
 * the scene.
 */
public class StepOneLocationFragment extends RefreshableSceneFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_step_one_location, container, false);

        Button geofencesButton = view.findViewById(R.id.geofencesButton);
        geofencesButton.setText(R.string.ui7_general_ucase_my_geofences);
        // The picker is started from the host activity with request code 1. Its result is
        // therefore delivered to the activity's onActivityResult rather than this fragment's.
        geofencesButton.setOnClickListener(v ->
                getActivity().startActivityForResult(new Intent(getActivity(), SelectGeofenceActivity.class), 1));
        return view;
    }
}
