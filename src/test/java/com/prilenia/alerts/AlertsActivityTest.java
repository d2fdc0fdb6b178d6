package com.prilenia.alerts;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.alerts.Alert;
import com.prilenia.StandInHub;
import com.prilenia.SelectedHub;
import com.prilenia.alerts.activities.AlertsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The alerts (history) screen lists what the account's hub recorded, read from the cloud's event log. */
@RunWith(RobolectricTestRunner.class)
public class AlertsActivityTest {

    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("jana", "Secret-4");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theHubsEventsAreListedNewestFirst() throws Exception {
        stand.server.recordEvent(stand.hub, "house_mode", "House mode changed to Away");
        Thread.sleep(1100);
        stand.server.recordEvent(stand.hub, "scene", "Scene All lights on finished");

        AlertsActivity screen = Robolectric.buildActivity(AlertsActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getCount() < 2); i++) {
            StandInHub.idle();
            Thread.sleep(50);
        }

        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Scene All lights on finished", ((Alert) list.getAdapter().getItem(0)).description);
        assertEquals(View.GONE, screen.findViewById(R.id.noRecordsTextView).getVisibility());
    }
}
