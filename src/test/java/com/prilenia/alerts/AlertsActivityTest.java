/*
 * Signs a user in on StandInHub, records events for the hub on its server, then opens the alerts
 * screen and checks its list. The tests cover the order of rows, deleting a selected row through
 * the confirmation dialog, and keeping the scroll position when select all is ticked. setUp
 * records two events, so each test starts from two rows unless it adds more. waitForRows polls the
 * adapter because the rows arrive after the screen is set up.
 */
package com.prilenia.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.alerts.Alert;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.alerts.activities.AlertsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The alerts (history) screen lists what the account's hub recorded, read from the cloud's event
 * log; selected alerts are deleted there after confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertsActivityTest {

    private StandInHub stand;
    private AlertsActivity screen;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("jana", "Secret-4");
        stand.server.recordEvent(stand.hub, "house_mode", "House mode changed to Away");
        // Keeps the two events more than a second apart, so the second is newer even where times
        // are kept to the second. The newest-first check depends on this.
        Thread.sleep(1100);
        stand.server.recordEvent(stand.hub, "scene", "Scene All lights on finished");
        screen = Robolectric.buildActivity(AlertsActivity.class).setup().get();
        list = screen.findViewById(R.id.listView);
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theHubsEventsAreListedNewestFirst() throws Exception {
        waitForRows(2);

        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        // Row 0 holds the event recorded last in setUp.
        assertEquals("Scene All lights on finished", description(0));
        assertEquals(View.GONE, screen.findViewById(R.id.noRecordsTextView).getVisibility());
    }

    @Test
    public void aSelectedAlertIsDeletedAfterConfirmation() throws Exception {
        waitForRows(2);

        // Clicking row 0 selects the newest event. The yes button of the latest dialog then
        // confirms the deletion, after which only the older event remains.
        list.performItemClick(list.getChildAt(0), 0, 0);
        screen.findViewById(R.id.deleteSelectedButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        waitForRows(1);

        assertEquals(1, list.getAdapter().getCount());
        assertEquals("House mode changed to Away", description(0));
    }

    @Test
    public void tickingSelectAllKeepsTheListWhereItWasScrolled() throws Exception {
        // Together with the two events from setUp this makes 22. The screen is built again below
        // so that its list loads all of them.
        for (int i = 0; i < 20; i++) stand.server.recordEvent(stand.hub, "scene", "Scene " + i + " finished");
        // A phone's list is touched, so it holds no keyboard selection that would place it.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        screen = Robolectric.buildActivity(AlertsActivity.class).setup().get();
        list = screen.findViewById(R.id.listView);
        waitForRows(22);
        // Scrolls by five times the first row's height, so the first visible position is above
        // zero before select all is ticked.
        list.scrollListBy(list.getChildAt(0).getHeight() * 5);
        StandInHub.idle();
        int first = list.getFirstVisiblePosition();
        assertTrue(first > 0);

        screen.findViewById(R.id.selectAllCheckBox).performClick();
        StandInHub.idle();

        // The first visible position must be unchanged, and the top visible row's check box must
        // be ticked.
        assertEquals(first, list.getFirstVisiblePosition());
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.markRecordItemCheck)).isChecked());
    }

    private String description(int row) {
        return ((Alert) list.getAdapter().getItem(row)).description;
    }

    /**
     * Polls up to 200 times, 50 ms apart plus the idle time, so about ten seconds or more. It
     * returns without failing when the count never matches, and the caller's assertions fail
     * instead. A null adapter counts as not yet loaded.
     */
    private void waitForRows(int rows) throws InterruptedException {
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getCount() != rows); i++) {
            StandInHub.idle();
            Thread.sleep(50);
        }
    }
}
