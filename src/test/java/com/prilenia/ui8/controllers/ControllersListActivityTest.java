package com.prilenia.ui8.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.blehubdetails.BleHubDetailsDialogFragment;
import com.prilenia.util.HubState;
import com.prilenia.util.NavigationMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The account's hubs list (as NavCommand's ControllersListAction opens it), against the stand-in
 * cloud and hubs: a hub's row connects that hub; a long press opens the hub's details sheet, whose
 * remove button takes the connected hub off the account and the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class ControllersListActivityTest {

    /**
     * Hubs are identified by serial; stand.hub is the connected hub, and second is the serial
     * returned by addController.
     */
    private StandInHub stand;
    private String second;
    private ControllersListActivity list;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signInWithHub("dana", "Secret-4");
        // The connection state must be set before the list opens, because the list is built in
        // setUp.
        HubState.setConnection(NavigationMenu.NavigationMenuComplete.INSTANCE); // as the app sets it for a connected hub
        second = stand.server.addController("dana");
        list = Robolectric.buildActivity(ControllersListActivity.class,
                ControllersListActivity.newIntent(Injection.provideContext())).setup().get();
        // Both rows must be shown before any test runs, so row() can be used without a null check.
        assertTrue("the hubs are not listed", Until.idle(() -> row(second) != null && row(stand.hub) != null));
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    /** The shown row that names the hub ("Hub <serial>"), or null. */
    private View row(String hub) {
        // Only rows currently attached to the RecyclerView are searched, so a hub scrolled out of
        // view would read as null.
        RecyclerView rows = list.findViewById(R.id.controllers_list_recycler_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Matches the exact text "Hub " followed by the serial on any TextView inside the row.
            if (ViewTree.find(row, v -> v instanceof TextView && ("Hub " + hub).contentEquals(((TextView) v).getText())) != null) return row;
        }
        return null;
    }

    /**
     * Reads the account's controllers directly and blocks for the first emission, so the check
     * does not depend on the list screen.
     */
    private boolean onAccount(String hub) {
        return Injection.provideAccounts().getLastAccount().getCredentialsService().getControllers().toBlocking().first()
                .stream().anyMatch(c -> hub.equals(c.pKDevice));
    }

    @Test
    public void choosingAnotherHubConnectsIt() throws Exception {
        row(second).performClick();

        // The click counts as done only once Injection reports the second hub as the controller
        // key.
        assertTrue(Until.idle(() -> second.equals(Injection.provideControllerKey())));
    }

    @Test
    public void theDetailsSheetRemovesTheConnectedHub() throws Exception {
        row(stand.hub).performLongClick();
        // The sheet is looked up by its class's simple name as the tag; its view must exist before
        // its button can be searched.
        assertTrue("no details sheet", Until.idle(() -> sheet() != null && sheet().getView() != null));
        String remove = list.getString(R.string.hubadd_remove_hub);
        // Finds the remove button by its string resource text; if no view matches, find returns
        // null and this line throws.
        ViewTree.find(sheet().getView(), v -> v instanceof TextView && remove.contentEquals(((TextView) v).getText())).performClick();

        assertTrue("the sheet stays", Until.idle(() -> sheet() == null));
        // Waits for the removal to reach the account before checking the list, so the list has
        // fresh data to redraw from.
        assertTrue(Until.idle(() -> !onAccount(stand.hub)));
        assertTrue("the hub stays listed", Until.idle(() -> row(stand.hub) == null && row(second) != null));
        // Checked once more after the waits, so a hub that reappears still fails the test.
        assertFalse(onAccount(stand.hub));
    }

    private Fragment sheet() {
        return list.getSupportFragmentManager().findFragmentByTag(BleHubDetailsDialogFragment.class.getSimpleName());
    }
}
