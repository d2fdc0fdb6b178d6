/*
 * Signs in with a hub before each test, builds EnergyMonitoringActivity with the plain intent the
 * settings menu uses, and checks the URL its WebView loads. The URL must start with the
 * login-with-token prefix. The rest of it, decoded by CustomDashboardTest.bounced, must carry the
 * energy path and the signed-in hub's id.
 */
package com.prilenia.uipro.energymonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.fasterxml.jackson.databind.JsonNode;
import com.lordemex.android.R;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.uipro.customdashboard.CustomDashboardTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Energy monitoring (opened from the settings menu) against the stand-in api cloud: the screen's
 * page loads the energy page with a bounce key that hands it the user's identity and hub.
 */
@RunWith(RobolectricTestRunner.class)
public class EnergyMonitoringTest {
    /**
     * Its hub field gives the controller id the bounced key must carry.
     */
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
        // as SettingsActivity opens it (startNewActivity)
        EnergyMonitoringActivity screen = Robolectric.buildActivity(EnergyMonitoringActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnergyMonitoringActivity.class)).setup().get();
        WebView page = screen.findViewById(R.id.energyWebView);
        String prefix = screen.getString(R.string.login_with_token_uri);
        // The Robolectric shadow records WebView loads without rendering them; the wait ends once
        // any URL has been recorded.
        assertTrue("page loaded", Until.idle(() -> shadowOf(page).getLastLoadedUrl() != null));

        String loaded = shadowOf(page).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(prefix));
        // Only the text after the prefix is decoded. JsonNode.path returns a missing node whose
        // asText() is "", so an absent field fails the equality checks instead of throwing.
        JsonNode handed = CustomDashboardTest.bounced(loaded.substring(prefix.length()));
        assertEquals("energy", handed.path("path").asText());
        assertEquals(stand.hub, handed.path("controllerId").asText());
    }
}
