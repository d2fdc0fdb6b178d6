/*
 * Shows playback of one recorded camera item by filling the CameraRecordsPlayFragment declared in
 * its layout from the launching intent's extras. onCreate keeps the screen awake, inflates the
 * layout and only then calls initViews, because the fragment is looked up by id in that inflated
 * layout. Two shapes of extras are handled: a CameraEvent with a DeviceWithStaticData, or an Alert
 * with a camera id string.
 */
package com.prilenia.cameras.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.prilenia.cameras.fragments.CameraRecordsPlayFragment;
import com.prilenia.cameras.models.Alert;
import com.prilenia.cameras.models.CameraEvent;
import com.prilenia.appcompat.ToolbarActivity;
import com.lordemex.android.R;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

public class CameraRecordsPlayActivity extends ToolbarActivity {

    protected void initViews() {
        super.initViews();

        Bundle recordBundle = getIntent().getExtras();
        // Without extras or a selected_record entry, no record is given to the fragment and the
        // method returns silently.
        if (recordBundle == null || recordBundle.get("selected_record") == null)
            return;

        // The mere presence of the "netatmo_camera" key selects the branch. Here the record is a
        // Parcelable CameraEvent; otherwise it is a Parcelable Alert plus a camera id string.
        if (recordBundle.containsKey("netatmo_camera")) {
            CameraEvent record = (CameraEvent) recordBundle.getParcelable("selected_record");
            DeviceWithStaticData deviceWithStaticData = (DeviceWithStaticData) recordBundle.getSerializable("DEVICE_WITH_STATIC_DATA");
            // The lookup returns whatever fragment the layout declares under this id; the cast
            // requires it to be a CameraRecordsPlayFragment.
            CameraRecordsPlayFragment cameraRecordsPlayFragment = (CameraRecordsPlayFragment) getSupportFragmentManager().findFragmentById(R.id.cameraRecordsPlayFragment);
            cameraRecordsPlayFragment.setRecord(record);
            cameraRecordsPlayFragment.setDeviceWithStaticData(deviceWithStaticData);
        } else {
            Alert alert = (Alert) recordBundle.getParcelable("selected_record");
            String camera = recordBundle.getString("selected_camera");
            CameraRecordsPlayFragment cameraRecordsPlayFragment = (CameraRecordsPlayFragment) getSupportFragmentManager().findFragmentById(R.id.cameraRecordsPlayFragment);
            cameraRecordsPlayFragment.setRecord(alert);

            // Bundle.getString returns null when selected_camera was not supplied, so the fragment
            // may receive null here.
            cameraRecordsPlayFragment.setCameraM_sPK_Device(camera);
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // keep the screen on while this activity is shown
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_camera_records_play);

        initViews();
    }
}
