/*
 * Adds one camera to a hub on StandInHub, opens the cameras screen and waits until its grid has
 * items; each test then checks that grid or follows the history link. The history test records a
 * ring snapshot and builds the history activity from the intent the link started. It reads the
 * recordings from the activity's ViewModel, not from views.
 */
package com.prilenia.cameras;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;

import androidx.lifecycle.ViewModelProvider;

import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.cameras.activities.CamerasActivity;
import com.prilenia.cameras.ezlodoorbellhistory.EzloDoorbellHistoryActivity;
import com.prilenia.cameras.ezlodoorbellhistory.EzloDoorbellHistoryViewModel;
import com.prilenia.cameras.ezlodoorbellhistory.RecordingType;
import com.prilenia.cameras.ezlodoorbellhistory.model.EzloDoorbellHistoryItem;
import com.lordemex.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The cameras screen lists the cameras of the signed-in user's hub, read from the stand-in hub; its
 * history link opens the doorbell history with what the cameras uploaded to the cloud storage.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class CamerasActivityTest {

    private StandInHub stand;
    private CamerasActivity screen;
    private GridView grid;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.account("kai", "Secret-4");
        stand.server.addDevice(stand.hub, "Porch Camera", "camera");
        SelectedHub.select(stand, "kai", "Secret-4");
        screen = Robolectric.buildActivity(CamerasActivity.class).setup().get();
        grid = screen.findViewById(R.id.camerasGridView);
        // Every test starts only after the grid's adapter holds at least one item.
        Until.idle(() -> grid.getAdapter().getCount() > 0);
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theHubsCameraIsListed() {
        // Exactly one item, matching the single camera added in setUp.
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(View.VISIBLE, grid.getVisibility());
    }

    @Test
    public void theHistoryListsTheCamerasRecordings() throws Exception {
        // Recorded before the link is clicked, so the recording exists when the history loads.
        stand.server.recordCamera(stand.hub, "Porch Camera", "ring", "jpg");

        screen.findViewById(R.id.goToHistoryTV).performClick();
        // The started intent is recorded, not launched, so the history activity is built from it.
        EzloDoorbellHistoryActivity history = Robolectric.buildActivity(EzloDoorbellHistoryActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // A ViewModelProvider scoped to the activity returns the same ViewModel instance the
        // activity itself uses.
        EzloDoorbellHistoryViewModel vm = new ViewModelProvider(history).get(EzloDoorbellHistoryViewModel.class);
        Until.idle(() -> vm.getDoorbellRecordings().getValue() != null);

        List<EzloDoorbellHistoryItem> shown = vm.getDoorbellRecordings().getValue();
        // One recording yields two items: index 1 is the Recording, and index 0 is another kind of
        // item.
        assertEquals(2, shown.size());
        EzloDoorbellHistoryItem.Recording recording = (EzloDoorbellHistoryItem.Recording) shown.get(1);
        assertEquals("Porch Camera", recording.getRecording().getRecordingDeviceName());
        // The ring type given to recordCamera must reach the listed recording as RING.
        assertEquals(RecordingType.RING, recording.getRecording().getRecordingType());
    }
}
