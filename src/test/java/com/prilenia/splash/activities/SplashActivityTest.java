package com.prilenia.splash.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lordemex.data.application.Injection;
import com.prilenia.StandInHub;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.uipro.dashboard.DashboardActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start of the program: the launcher activity with the manifest's Application. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private StandInHub stand;
    private ActivityController<SplashActivity> splash;

    @After
    public void tearDown() throws Exception {
        if (splash != null) splash.pause().stop().destroy();
        stand.stop();
    }

    private Intent next() throws Exception {
        for (int i = 0; i < 600; i++) {
            StandInHub.idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) return intent;
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void aNewUserReachesTheSignInScreen() throws Exception {
        assertEquals(HomeAutomationApplication.class, RuntimeEnvironment.getApplication().getClass());
        stand = new StandInHub();
        splash = Robolectric.buildActivity(SplashActivity.class).setup();

        Intent intent = next();
        assertNotNull(intent);
        assertEquals("com.prilenia.ui8.login.LoginActivity", intent.getComponent().getClassName());
    }

    @Test
    public void aSavedAccountReconnectsToItsController() throws Exception {
        stand = new StandInHub().signIn("dana", "Secret-4");
        StandInHub.restart();
        splash = Robolectric.buildActivity(SplashActivity.class).setup();

        // the saved account is read back, its last controller connects, then the dashboard opens
        Intent intent = next();
        assertNotNull(intent);
        assertEquals(stand.hub, Injection.provideControllerKey());
        assertEquals(DashboardActivity.class.getName(), intent.getComponent().getClassName());
    }
}
