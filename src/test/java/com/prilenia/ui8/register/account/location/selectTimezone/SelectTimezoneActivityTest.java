/*
 * Each test signs in through SelectedHub before it starts and stops the StandInHub afterwards. It
 * builds the screen, takes the TimezoneAdapter from its recycler view and waits for the full list
 * to load. It then types into the search field and waits for the list to narrow. The first test
 * selects the one remaining zone, waits for the screen to finish and reads the hub's zone back
 * from the server. The second test runs a second search and checks that its own hit, with its
 * offset, replaces the first.
 */
package com.prilenia.ui8.register.account.location.selectTimezone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.application.HomeAutomationApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The time zone screen, against the stand-in: it lists the cloud's time zones, its search narrows
 * the list, and the zone picked is set on the selected hub, after which the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class SelectTimezoneActivityTest {

    /**
     * Set in setUp and stopped in tearDown. Its server and hub are what the assertions read back.
     */
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("tara", "Secret-26");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void thePickedTimezoneIsSetOnTheHub() throws Exception {
        SelectTimezoneActivity screen = Robolectric.buildActivity(SelectTimezoneActivity.class).setup().get();
        TimezoneAdapter list = (TimezoneAdapter) screen.binding.recyclerView.getAdapter();
        // The list fills after setup, so the size is checked through Until.idle. More than 100
        // only shows the whole list arrived, not a partial or empty one.
        assertTrue("no time zones listed", Until.idle(() -> list.getCurrentList().size() > 100));

        // The search filters the adapter's current list, so the test waits for its size rather
        // than reading it at once.
        screen.binding.textInput.setText("dublin"); // the search field
        assertTrue("the search found no single zone", Until.idle(() -> list.getCurrentList().size() == 1));
        // Acts as tapping the single remaining row.
        list.getCurrentList().get(0).invokeSelectionChanged();

        // The server is read only once the screen is finishing, so the selection has already gone
        // through.
        assertTrue("the screen stayed open", Until.idle(screen::isFinishing));
        assertEquals("Europe/Dublin", stand.server.timezone(stand.hub));
    }

    @Test
    public void aSecondSearchWithAsManyHitsListsItsOwnZoneWithItsMinutes() throws Exception {
        SelectTimezoneActivity screen = Robolectric.buildActivity(SelectTimezoneActivity.class).setup().get();
        TimezoneAdapter list = (TimezoneAdapter) screen.binding.recyclerView.getAdapter();
        assertTrue("no time zones listed", Until.idle(() -> list.getCurrentList().size() > 100));

        screen.binding.textInput.setText("dublin");
        assertTrue("the search found no single zone", Until.idle(() -> list.getCurrentList().size() == 1));
        // Both searches leave one item, so size cannot tell them apart; the wait is on the name
        // instead.
        screen.binding.textInput.setText("kolkata"); // one hit as well
        // The message is built before waiting, so on failure it names the zone still shown from
        // the first search.
        assertTrue("the list kept " + list.getCurrentList().get(0).getName(),
                Until.idle(() -> "Asia/Kolkata".equals(list.getCurrentList().get(0).getName())));
        // "+05:30" carries minutes, so this checks that the half hour is kept in the text and not
        // only whole hours.
        assertTrue(list.getCurrentList().get(0).getText(), list.getCurrentList().get(0).getText().startsWith("GMT+05:30 "));
    }
}
