/*
 * Robolectric tests of AccountRestrictionDialogFragment as VoiChatActivity shows it. Before each
 * test, an account is signed in on a StandInHub and HubState is set to a complete connection. Both
 * tests start the activity, fetch the dialog by its "RestrictionAccount" tag and click the button
 * in the list's last row. One checks that the dialog cannot be cancelled and that the click leaves
 * no last account. The other checks that the ProgressDialog2 shown during logout is dismissed.
 */
package com.prilenia.restrictions.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.prilenia.base.views.ProgressDialog2;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ui8.voichat.VoiChatActivity;
import com.prilenia.util.HubState;
import com.prilenia.util.NavigationMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The free version's account restriction (R.bool.isFreeAppRestrictionAvailable, in force): a
 * screen of the app (here the voice chat) shows the blocking "subscription required" dialog when
 * it resumes, whose only way out is logging out; that disconnects and forgets the account.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRestrictionTest {
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signInWithHub("rita", "Secret-40");
        // This is set after sign-in and before any activity is built, so VoiChatActivity sees it
        // when it resumes.
        HubState.setConnection(NavigationMenu.NavigationMenuComplete.INSTANCE); // as the app sets it for a connected hub
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void restrictedAppOnlyLogsOut() throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(VoiChatActivity.class,
                VoiChatActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
        // The cast assumes setup() already added the fragment under this tag; if not,
        // findFragmentByTag returns null and the calls below throw.
        AccountRestrictionDialogFragment restriction = (AccountRestrictionDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("RestrictionAccount");
        // A non-cancelable dialog is not dismissed by back or an outside tap, which leaves logout
        // as the only exit.
        assertFalse(restriction.isCancelable());

        ListView rows = restriction.requireDialog().findViewById(R.id.listView);
        // The row is built by the adapter's getView rather than taken from the laid-out list, so
        // the click relies on getView attaching the listener.
        Button logOut = rows.getAdapter().getView(rows.getCount() - 1, null, rows).findViewById(R.id.cancelButton); // the footer row
        assertEquals(screen.getString(R.string.ui7_controls_logout), logOut.getText().toString());
        logOut.performClick();
        // Logout completes asynchronously, so the check polls until no last account remains.
        assertTrue(Until.idle(() -> Injection.provideAccounts().getLastAccount() == null));
    }

    @Test
    public void theWaitShownWhileLoggingOutEnds() throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(VoiChatActivity.class,
                VoiChatActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
        AccountRestrictionDialogFragment restriction = (AccountRestrictionDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("RestrictionAccount");
        ListView rows = restriction.requireDialog().findViewById(R.id.listView);
        rows.getAdapter().getView(rows.getCount() - 1, null, rows).findViewById(R.id.cancelButton).performClick(); // Log out

        // ShadowDialog records every dialog shown so far, so the filter finds the progress dialog
        // even if it is already dismissed; the first match is taken.
        ProgressDialog2 wait = (ProgressDialog2) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof ProgressDialog2).findFirst().orElse(null);
        assertNotNull(wait);
        // The reference is captured before waiting, because isShowing turns false once logout
        // finishes.
        assertTrue(Until.idle(() -> !wait.isShowing()));
    }
}
