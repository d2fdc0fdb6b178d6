package com.prilenia.cameras;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.cameras.fragments.CameraRecordsFragment;
import com.prilenia.cameras.models.Alert;
import com.lordemex.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A camera's recordings page (the fragment the camera screen's pager shows next to the live view)
 * lists what the camera uploaded to the cloud storage (a snapshot and a clip).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class CameraRecordsTest {

    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theCamerasRecordingsAreListed() throws Exception {
        stand = SelectedHub.account("kai", "Secret-4");
        String camera = stand.server.addDevice(stand.hub, "Porch Camera", "camera");
        SelectedHub.select(stand, "kai", "Secret-4");
        stand.server.recordCamera(stand.hub, "Porch Camera", "motion", "jpg");
        stand.server.recordCamera(stand.hub, "Porch Camera", "motion", "mp4");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, CameraRecordsFragment.newInstance(camera)).commitNow();
        ListView records = host.findViewById(R.id.cameraListView);

        Until.idle(() -> records.getAdapter().getCount() == 2);

        assertEquals(2, records.getAdapter().getCount());
        assertEquals(3, ((Alert) records.getAdapter().getItem(0)).alertType + ((Alert) records.getAdapter().getItem(1)).alertType);
    }
}
