/*
 * Lists the user's geofences as a scene trigger and either records the chosen one in SceneEditor
 * or starts creating a new one. initViews reads the scene's current geofence from the
 * "SceneGeoFenceParam" extra to preselect it and to set the leave and exit flags, then wires up
 * the list and the validate button. geofenceId is the shared selection state: 0 means none, and
 * both the button's text and its action depend on it. Each updateValidateButton call also
 * resubscribes to the cached geo tags, replacing any earlier subscription, and onDestroyView
 * releases the last one.
 */
package com.prilenia.scenes.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prilenia.geofencing.activities.GeofencingActivity;
import com.prilenia.actionbuilder.SceneEditor;
import com.prilenia.scenes.adapters.GeofenceAdapter;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.GeofenceScene;
import com.lordemex.data.utils.ObjectUtils;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.domain.geofence.GetCachedUserGeoTagsUseCase;

import java.util.List;

import rx.Subscription;
import timber.log.Timber;

public class SelectGeofenceFragment extends Fragment {
    private Button validateButton;
    private GeofenceAdapter geofenceAdapter;
    private Subscription geofenceSubscription;
    /**
     * Exit flag for the current choice; it is reset to false whenever a different geofence is
     * picked.
     */
    private boolean triggerOnExit;
    /**
     * 0 means no geofence is selected; otherwise it holds the list item id of the chosen row.
     */
    private int geofenceId;
    /**
     * Taken from the scene's original status and passed unchanged to setGeofence.
     */
    private boolean triggerOnLeave;
    /**
     * Id of the scene's original geofence, kept apart from geofenceId so setGeofence receives both
     * the old and the new choice.
     */
    private int sceneGeofenceId;

    private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Example: with geofenceId 5, tapping id 5 clears it to 0, while tapping id 8 selects
            // 8 and resets triggerOnExit. The long id is cast to int.
            if (id != geofenceId) {
                triggerOnExit = false;
                geofenceId = (int) id;
            } else {
                geofenceId = 0;
            }
            updateValidateButton();
        }
    };

    private final View.OnClickListener validateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With nothing selected, the button reads as "add new" and starts GeofencingActivity
            // on the activity with request code 1, so that activity's result goes to the host
            // activity.
            if (geofenceId == 0) {
                // Starts new geofence creation activity
                Activity activity = getActivity();
                Intent geofencingActivity = new Intent(activity, GeofencingActivity.class);
                activity.startActivityForResult(geofencingActivity, 1);
            } else {
                // Returns existing geofence selection
                SceneEditor.getInstance().setGeofence(sceneGeofenceId, triggerOnLeave, geofenceId, triggerOnExit);
                // Step 1 rebuilds its list on resume while the editable flag is set.
                SceneEditor.getInstance().setEditable(true);
                Intent returnIntent = new Intent();
                getActivity().setResult(Activity.RESULT_OK, returnIntent);
                getActivity().finish();
            }
        }
    };

    private void subscribeGeofences() {
        // The previous subscription is stopped before being replaced, so only one feeds the
        // adapter.
        if (geofenceSubscription != null && !geofenceSubscription.isUnsubscribed()) {
            geofenceSubscription.unsubscribe();
        }

        // No list (user data not loaded yet) is dropped; each list the user data gives is shown.
        geofenceSubscription = new GetCachedUserGeoTagsUseCase().execute()
                .filter(ObjectUtils::nonNull)
                .subscribe(this::onGeofencesLoaded,
                        e -> Timber.e("Failed to refresh geofences: %s", e.getMessage()));
    }

    private void initViews(View view) {
        TextView titleTextView = (TextView) view.findViewById(R.id.titleTextView);
        titleTextView.setText(R.string.ui7_general_ucase_my_geofences);

        geofenceId = 0;
        // Get current geofence selection (if any), for this scene
        if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
            // Status mapping, case-insensitive: "Enter" gives leave false and exit false; "Exit"
            // gives leave true and exit true; any other status gives leave true and exit false.
            GeofenceScene sceneGeofence = (GeofenceScene) getActivity().getIntent().getExtras().get("SceneGeoFenceParam");
            if (sceneGeofence != null) {
                // Both ids take the scene's geofence, so its row starts selected and the original
                // id is remembered.
                geofenceId =  sceneGeofenceId =sceneGeofence.getIdGeofence();
                triggerOnLeave = !sceneGeofence.getStatus().equalsIgnoreCase("Enter");
                triggerOnExit = sceneGeofence.getStatus().equalsIgnoreCase("Exit");
            }
        }


        ListView modesListView = (ListView) view.findViewById(R.id.listView);
        geofenceAdapter = new GeofenceAdapter(getActivity());
        modesListView.setAdapter(geofenceAdapter);
        modesListView.setOnItemClickListener(itemClickListener);

        validateButton = (Button) view.findViewById(R.id.validateButton);
        validateButton.setOnClickListener(validateClickListener);
        // Runs after the adapter and button exist; besides setting the text, it starts the first
        // geofence subscription.
        updateValidateButton();
    }

    /**
     * Replaces the adapter's tags with the new list and redraws it.
     */
    private void onGeofencesLoaded(List tags) {
        geofenceAdapter.setGeoTags(tags);
        geofenceAdapter.notifyDataSetChanged();
    }

    /**
     * The text tells whether the button will create a geofence (none selected) or confirm the
     * selection.
     */
    public void updateValidateButton() {
        if (geofenceId == 0) {
            validateButton.setText(getString(R.string.ui7_addNewGeofence));
        } else {
            validateButton.setText(getString(R.string.ui7_general_ucase_validate));
        }
        subscribeGeofences();
    }

    public void setTriggerOnExit(boolean triggerOnExit) {
        this.triggerOnExit = triggerOnExit;
    }

    public int getGeofenceId() {
        return geofenceId;
    }

    public boolean isTriggerOnExit() {
        return triggerOnExit;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView =  inflater.inflate(R.layout.fragment_select_geofence, container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxJavaUtils.unSubscribe(geofenceSubscription);
    }
}
