package com.prilenia.ui8.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.uipro.dashboard.utils.DashboardUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The welcome energy bundle screen against the stand-in, which takes no payment:
 * continuing with the bundle's plan is refused, and the user goes on to the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeEnergyBundleTest {
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signIn("wes", "Secret-13");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    /** Opened as the controllers screen opens it: Continue (once the bundle's plans are in) leads on to the dashboard. */
    @Test
    public void theUnpaidBundleLeadsOnToTheDashboard() throws Exception {
        WelcomeEnergyBundleActivity screen = Robolectric.buildActivity(WelcomeEnergyBundleActivity.class,
                WelcomeEnergyBundleActivity.newIntent(RuntimeEnvironment.getApplication(), -1L)).setup().get();
        String learnMore = "Learn more";
        // continue does nothing until the bundle's plans have arrived
        assertTrue(Until.idle(() -> {
            Button next = (Button) ViewTree.find(screen.getWindow().getDecorView(), v -> v instanceof Button && v.isEnabled()
                    && ((Button) v).getText().length() > 0 && !learnMore.contentEquals(((Button) v).getText()));
            if (next != null && shadowOf(screen).peekNextStartedActivity() == null) next.performClick();
            return shadowOf(screen).peekNextStartedActivity() != null;
        }));

        assertEquals(DashboardUtils.loadStartIntent(screen).toBlocking().first().getComponent(),
                shadowOf(screen).getNextStartedActivity().getComponent());
    }
}
