/*
 * Drives LiveTestModeActivity against StandInHub through a full end of test mode. setUp signs a
 * user in and enrolls one emergency contact before any screen opens. The test checks that the
 * monitored site starts with TestMode 1 and taps the exit label. It then taps Go live in the
 * newest dialog, waits for a further dialog that carries the test-mode-ended title, and checks
 * that the server now reports TestMode 0. Every view is reached through Until.idle waits, because
 * the screen and its dialogs fill in after the activity is built.
 */
package com.prilenia.ui8.services.liveTestMode;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.lordemex.android.R;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.ui8.services.configure.contacts.EmergencyContactData;
import com.prilenia.ui8.services.configure.contacts.list.EmergencyContactListScreenTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/**
 * Live test mode, opened as My account opens it for a monitored site in test mode: ending the test
 * (exit, then "Go live" in the prompt) turns test mode off at the monitoring service.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTestModeActivityTest {
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signIn("lev", "Secret-13");
        // Runs before the activity is built, so the account already has an emergency contact when
        // the screen loads.
        EmergencyContactListScreenTest.enrolled(stand, "lev", new EmergencyContactData("Al", "Roe", "5551230000", "1111", ""));
    }

    @After
    public void tearDown() throws Exception {
        // Stops the StandInHub created in setUp; each test builds its own.
        stand.stop();
    }

    private static View shown(View root, String text) {
        // Uses contentEquals on the exact text, so styled CharSequence text is compared by its
        // characters; callers treat a null result as no match.
        return ViewTree.find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    @Test
    public void endingTheTestTurnsTestModeOff() throws Exception {
        // This is a precondition checked on the raw JSON text, so the key, colon and value must
        // appear exactly as written here.
        assertTrue(stand.server.monitoredSite("lev").contains("\"TestMode\":1"));
        LiveTestModeActivity screen = Robolectric.buildActivity(LiveTestModeActivity.class,
                LiveTestModeActivity.newIntent(RuntimeEnvironment.getApplication(), 1)).setup().get();
        String exit = screen.getString(R.string.ui8_exit_live_test_mode);
        // The exit label exists only once the screen has loaded, so the test waits for it before
        // clicking.
        assertTrue(Until.idle(() -> shown(screen.getWindow().getDecorView(), exit) != null));
        shown(screen.getWindow().getDecorView(), exit).performClick();

        String goLive = screen.getString(R.string.ui8_go_live);
        // The prompt is a dialog, so its label is searched in the dialog's own window rather than
        // in the activity's.
        assertTrue(Until.idle(() -> ShadowDialog.getLatestDialog() != null
                && shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), goLive) != null));
        // Kept so that the later wait can tell the ended dialog apart from this prompt.
        Dialog prompt = ShadowDialog.getLatestDialog();
        shown(prompt.getWindow().getDecorView(), goLive).performClick();

        String ended = screen.getString(R.string.ui8_dialog_title_test_mode_has_ended);
        // Waits for a dialog that is newer than the prompt and shows the test-mode-ended title;
        // only then is the server read.
        assertTrue(Until.idle(() -> ShadowDialog.getLatestDialog() != prompt && ShadowDialog.getLatestDialog() != null
                && shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ended) != null));
        // Read after the ended dialog has appeared, so the server already holds the change.
        assertTrue(stand.server.monitoredSite("lev").contains("\"TestMode\":0"));
    }
}
