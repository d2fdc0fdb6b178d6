package com.prilenia.uipro.energymonitoring;

import static com.prilenia.uipro.dashboard.DashboardScreenTest.awaitValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.prilenia.StandInHub;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.uipro.customdashboard.CustomDashboardTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Energy monitoring (uipro: the screen's view model from the graph) against the stand-in api cloud:
 * the energy page is opened with a bounce key that hands it the user's identity and hub.
 */
@RunWith(RobolectricTestRunner.class)
public class EnergyMonitoringTest {
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signInWithHub("eddy", "Secret-12");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void energyPageOpensForTheHub() throws Exception {
        EnergyMonitoringFragment screen = new EnergyMonitoringFragment();
        ((HomeAutomationApplication) RuntimeEnvironment.getApplication()).androidInjector().inject(screen);
        EnergyMonitoringViewModel energy = screen.viewModelFactory.create(EnergyMonitoringViewModel.class);

        String page = awaitValue(energy.getTokenUri(), uri -> true);
        String prefix = RuntimeEnvironment.getApplication().getString(com.lordemex.android.R.string.login_with_token_uri);
        assertTrue(page, page.startsWith(prefix));
        JsonNode handed = CustomDashboardTest.bounced(page.substring(prefix.length()));
        assertEquals("energy", handed.path("path").asText());
        assertEquals(stand.hub, handed.path("controllerId").asText());
    }
}
