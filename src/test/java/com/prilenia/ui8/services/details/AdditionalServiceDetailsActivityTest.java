package com.prilenia.ui8.services.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.ui8.services.billing.SelectBillingPlanActivity;
import com.prilenia.ui8.services.list.AdditionalServicesActivity;
import com.prilenia.ui8.services.list.AdditionalServicesScreenTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A service's details, opened as a person opens them: tapping the service in the additional
 * services list shows the service's details as the stand-in describes it; the stand-in takes no
 * payment, so the service is offered to buy ("Lets get started"), and that button leads to the
 * service's billing plans.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdditionalServicesScreenTest.DeviceGeocoder.class)
public class AdditionalServiceDetailsActivityTest {
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signInWithHub("noa", "Secret-13");
        // Without this the list starts ValidateEmailActivity first, and no service would be shown
        // to tap.
        stand.server.confirmEmail("noa");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    static View shown(Activity screen, String text) {
        return ViewTree.find(screen.getWindow().getDecorView(),
                v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The view a person taps to reach the given one: the view itself or its nearest clickable parent. */
    static View tappable(View view) {
        while (view != null && !view.isClickable()) view = (View) view.getParent();
        return view;
    }

    /**
     * Takes the given screen's started intents from the queue on each poll and keeps the last one
     * whose component names the wanted class; intents for other screens are drained and lost.
     */
    static Intent next(Activity screen, Class<?> wanted) throws InterruptedException {
        Intent[] found = new Intent[1];
        // The result of Until.idle is not checked, so when no match arrives in time the method
        // returns null and callers assert on that.
        Until.idle(() -> {
            for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) {
                // Intents without an explicit component are skipped rather than compared.
                if (i.getComponent() != null && wanted.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void aServiceTappedInTheListShowsItsDetailsAndItsPlans() throws Exception {
        AdditionalServicesActivity list = Robolectric.buildActivity(AdditionalServicesActivity.class,
                AdditionalServicesActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(Until.idle(() -> shown(list, "Video storage") != null));
        // The service's name is a plain text view; the tap goes to its clickable row, as a
        // person's would.
        tappable(shown(list, "Video storage")).performClick();
        Intent details = next(list, AdditionalServiceDetailsActivity.class);
        assertNotNull(details);

        AdditionalServiceDetailsActivity screen = Robolectric.buildActivity(AdditionalServiceDetailsActivity.class, details).setup().get();
        assertTrue(Until.idle(() -> shown(screen, "Video storage") != null));
        assertNotNull(shown(screen, "Camera recordings kept in the cloud"));

        String buy = screen.getString(com.lordemex.android.R.string.ui8_lets_get_started);
        assertTrue(Until.idle(() -> shown(screen, buy) != null));
        shown(screen, buy).performClick();
        Intent plans = next(screen, SelectBillingPlanActivity.class);
        assertNotNull(plans);
        assertEquals(2L, plans.getLongExtra("SERVICE_ID_INTENT_TAG", -1));
    }
}
