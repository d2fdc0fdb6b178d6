/*
 * Builds SettingsActivity against a StandInHub signed in with a hub, and polls until the Log out
 * row is among the list's children. It taps that row, then confirms through the yes button of the
 * latest dialog. Finally it reads the stored account and the logged-in flag. StandInHub.idle after
 * each tap lets the dialog appear and the log-out work finish before anything is read.
 */
package com.prilenia.uipro.settingsmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.Persister;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Logging out from the settings menu (opened from the More menu): its rows show, the Log out row
 * asks for confirmation, and "yes" clears the session: the signed-in account is gone and the user
 * counts as logged out.
 */
@RunWith(RobolectricTestRunner.class)
public class LogOutTest {

    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signInWithHub("liam", "Secret-10");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theLogOutRowForgetsTheSignedInAccount() throws Exception {
        // as NavigationMoreActivity opens it (startNewActivity)
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        RecyclerView rows = screen.findViewById(R.id.itemsRV);
        String logOut = screen.getString(R.string.ui8_nav_log_out);
        View[] row = new View[1];
        // The scan is redone on every poll, with row[0] reset first, because rows bind
        // asynchronously. A one-element array is used since a lambda can only capture effectively
        // final locals. If several rows matched, the last one would win.
        assertTrue("log out row", Until.idle(() -> {
            row[0] = null;
            for (int i = 0; i < rows.getChildCount(); i++) {
                View child = rows.getChildAt(i);
                if (ViewTree.find(child, v -> v instanceof TextView && logOut.contentEquals(((TextView) v).getText())) != null) row[0] = child;
            }
            return row[0] != null;
        }));
        // Item count equal to child count means every adapter row is laid out at once, so the
        // search above saw all rows.
        assertEquals(rows.getAdapter().getItemCount(), rows.getChildCount()); // every row is laid out

        row[0].performClick();
        StandInHub.idle();
        // Takes the most recently shown dialog as the confirmation the tap opened.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.findViewById(R.id.yesButton).performClick();
        StandInHub.idle();

        assertNull(Injection.provideAccounts().getLastAccount());
        // The flag is kept as a string, so this passes whether it was removed or set to anything
        // other than "true".
        assertNotEquals("true", Injection.providePersister().get(Persister.Keys.loggedIn));
    }
}
