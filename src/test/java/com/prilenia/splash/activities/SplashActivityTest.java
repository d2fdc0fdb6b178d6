/*
 * Checks where the launcher screen leads. With no saved account SplashActivity starts
 * LoginActivity; with a saved signed-in account it connects the last controller and starts
 * DashboardActivity. Each test builds SplashActivity through setup and takes the intent it started
 * from next. It then builds that screen from the intent and waits for its content to appear.
 * Firebase's init provider is created before every test, and both activity controllers are taken
 * down after it.
 */
package com.prilenia.splash.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.login.LoginActivity;
import com.prilenia.uipro.dashboard.DashboardActivity;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start of the program: the launcher activity with the manifest's Application, and the screen it
 * opens next, launched with the intent it started.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private StandInHub stand;
    private ActivityController<SplashActivity> splash;
    private ActivityController<? extends Activity> opened;

    /** Android starts the manifest's providers (Firebase's init provider) as the process starts; Robolectric does not. */
    @Before
    public void startProviders() throws Exception {
        Robolectric.buildContentProvider(FirebaseInitProvider.class).create(RuntimeEnvironment.getApplication().getPackageManager()
                .getProviderInfo(new ComponentName(RuntimeEnvironment.getApplication(), FirebaseInitProvider.class), 0));
    }

    @After
    public void tearDown() throws Exception {
        // The later screen is destroyed before the splash. Each controller is checked for null,
        // since a test can fail before building it.
        if (opened != null) opened.pause().stop().destroy();
        if (splash != null) splash.pause().stop().destroy();
        stand.stop();
    }

    private Intent next() throws Exception {
        // Up to 600 rounds of idling plus a 50 ms sleep, about 30 seconds before giving up. Idling
        // each round lets queued main-looper work run, so the splash can get to starting its next
        // screen.
        for (int i = 0; i < 600; i++) {
            StandInHub.idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) return intent;
            Thread.sleep(50);
        }
        // Returning null leaves the failure to the callers' assertNotNull.
        return null;
    }

    @Test
    public void aNewUserReachesTheSignInScreen() throws Exception {
        // Confirms Robolectric loaded the manifest's Application class rather than a default one.
        assertEquals(HomeAutomationApplication.class, RuntimeEnvironment.getApplication().getClass());
        stand = new StandInHub();
        splash = Robolectric.buildActivity(SplashActivity.class).setup();

        Intent intent = next();
        assertNotNull(intent);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());

        opened = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        Activity login = opened.get();
        assertTrue("sign-in fields", Until.idle(() -> ViewTree.all(login.getWindow().getDecorView(), EditText.class).size() >= 2));
    }

    @Test
    public void aSavedAccountReconnectsToItsController() throws Exception {
        stand = new StandInHub().signIn("dana", "Secret-4");
        // Restarting after sign-in makes the splash read the saved account back instead of reusing
        // what is in memory.
        StandInHub.restart();
        splash = Robolectric.buildActivity(SplashActivity.class).setup();

        // the saved account is read back, its last controller connects, then the dashboard opens
        Intent intent = next();
        assertNotNull(intent);
        // The controller key in use after startup must be the hub that was signed in, showing that
        // the last controller reconnected.
        assertEquals(stand.hub, Injection.provideControllerKey());
        assertEquals(DashboardActivity.class.getName(), intent.getComponent().getClassName());

        // the dashboard opens and shows the hub's sections
        opened = Robolectric.buildActivity(DashboardActivity.class, intent).setup();
        DashboardActivity dashboard = (DashboardActivity) opened.get();
        ViewGroup sections = dashboard.findViewById(R.id.sectionsView);
        assertTrue("dashboard sections", Until.idle(() -> sections.getChildCount() > 0));
    }
}
