/*
 * In setUp the account is created on the server and logged in through Injection, blocking until
 * done, so a session exists before the screen is built. accept drives a single step: on each
 * Until.idle round it ticks the shown step's box and presses its button. It finishes once the next
 * fragment is in R.id.contentFrame, or, when next is null, once an activity has been started. The
 * tests chain these calls in the step order, then inspect what was started and what was kept.
 */
package com.prilenia.ui8.register.freemium.newuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.Persister;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.dialog.UserSessionStore;
import com.prilenia.ui8.privacy.consent.AcceptConsentFragment;
import com.prilenia.ui8.privacy.eula.AcceptEulaFragment;
import com.prilenia.ui8.privacy.notice.AcknowledgeNoticeFragment;
import com.prilenia.ui8.register.freemium.connecthub.HubTypesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The new freemium account's data-management steps, against the stand-in cloud: the EULA, the
 * privacy notice and the consents (loaded from the cloud) are accepted in turn, the choices are
 * kept for the account and the hub picker opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class NewAccountDataManagementActivityTest {

    /**
     * Created in setUp and stopped in tearDown.
     */
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub();
        // The account has to exist on the server before the login below can succeed.
        stand.server.createAccount("nora", "nora@example.com", "Secret-34");
        // Blocking on the first emission waits for the login to finish before any screen is built.
        Injection.provideAccounts().logIn("nora", "Secret-34", false).toBlocking().first();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    /** Ticks the step's box and presses its button until the next step shows (its content loads first). */
    private static boolean accept(NewAccountDataManagementActivity screen, Class<?> step, Class<?> next) throws Exception {
        return Until.idle(() -> {
            Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
            // A step can be in the container before its view exists, so nothing is pressed until
            // the view is there.
            if (step.isInstance(shown) && shown.getView() != null) {
                // Only the first checkbox of the step is ticked.
                CheckBox box = ViewTree.all(shown.getView(), CheckBox.class).get(0);
                // performClick toggles the box, so checking first keeps later rounds from
                // unticking it.
                if (!box.isChecked()) box.performClick();
                // CheckBox extends Button, so boxes are excluded; otherwise the box itself could
                // be taken for the step's button.
                ViewTree.find(shown.getView(), v -> v instanceof Button && !(v instanceof CheckBox)).performClick();
            }
            // Peeking leaves the started intent in the queue, so the test can still read it
            // afterwards.
            return next == null ? shadowOf(screen).peekNextStartedActivity() != null
                    : next.isInstance(screen.getSupportFragmentManager().findFragmentById(R.id.contentFrame));
        });
    }

    @Test
    public void acceptingEachStepOpensTheHubPicker() throws Exception {
        NewAccountDataManagementActivity screen = Robolectric.buildActivity(NewAccountDataManagementActivity.class).setup().get();

        assertTrue(accept(screen, AcceptEulaFragment.class, AcknowledgeNoticeFragment.class));
        assertTrue(accept(screen, AcknowledgeNoticeFragment.class, AcceptConsentFragment.class));
        assertTrue(accept(screen, AcceptConsentFragment.class, null));

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(HubTypesActivity.class.getName(), next.getComponent().getClassName());
        // Both the EULA version and the consent value must have been stored by the end.
        assertTrue(UserSessionStore.getEulaVersion() != null && Injection.providePersister().get(Persister.Keys.ConsentValue) != null);
    }

    @Test
    public void theNoticeStepShowsTheNoticesTitleAndText() throws Exception {
        NewAccountDataManagementActivity screen = Robolectric.buildActivity(NewAccountDataManagementActivity.class).setup().get();
        assertTrue(accept(screen, AcceptEulaFragment.class, AcknowledgeNoticeFragment.class));

        // The notice's view is taken once, and the wait below keeps looking within it while its
        // text loads.
        View notice = screen.getSupportFragmentManager().findFragmentById(R.id.contentFrame).getView();
        assertTrue(Until.idle(() -> shows(notice, "Privacy notice")
                && shows(notice, "It keeps your account, controllers and settings in memory only, until it stops.")));
    }

    private static boolean shows(View root, String text) {
        // The text is trimmed before the exact comparison, so surrounding whitespace or line
        // breaks still match.
        return ViewTree.find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) != null;
    }
}
