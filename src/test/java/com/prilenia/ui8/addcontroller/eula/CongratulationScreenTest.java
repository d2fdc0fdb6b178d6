package com.prilenia.ui8.addcontroller.eula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.prilenia.StandInHub;
import com.prilenia.ViewTree;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.controllerselection.SelectedControllerStorage;
import com.prilenia.ui8.register.account.location.permission.AllowLocationPermissionActivity;
import com.prilenia.utils.addcontroller.DetectedControllerData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The last step of adding a hub, against the stand-in cloud registry: on the congratulation screen
 * (reached with the found hub's serial and MAC) the user's agreement assigns the hub to the
 * signed-in account and connects it, and the wizard moves on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class CongratulationScreenTest {

    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signInWithHub("dana", "Secret-4");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void agreeingAssignsTheHubToTheAccount() throws Exception {
        String hub = stand.server.manufactureController();
        DetectedControllerData found = new DetectedControllerData(hub, stand.server.macOf(hub), "ezlo");
        SelectedControllerStorage.saveController(found.serialNumber, found.macAddress, found.platform);
        ActivityController<CongratulationActivity> opened = Robolectric.buildActivity(CongratulationActivity.class,
                CongratulationActivity.createDirectionIntent(Injection.provideContext(), Activity.class, found));
        opened.get().setTheme(R.style.AppTheme); // the manifest declares no theme yet
        CongratulationActivity screen = opened.setup().get();

        // the screen's only button: the agree (assign) button
        ViewTree.all(screen.findViewById(android.R.id.content), Button.class).get(0).performClick();
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            StandInHub.idle();
            next = shadowOf(screen).getNextStartedActivity();
            Thread.sleep(50);
        }

        assertEquals(AllowLocationPermissionActivity.class.getName(), next.getComponent().getClassName());
        for (int i = 0; i < 300 && !hub.equals(Injection.provideControllerKey()); i++) { StandInHub.idle(); Thread.sleep(50); }
        assertEquals(hub, Injection.provideControllerKey()); // the added hub is connected
        assertTrue(Injection.provideAccounts().getLastAccount().getCredentialsService().getControllers().toBlocking().first()
                .stream().anyMatch(c -> hub.equals(c.pKDevice)));
    }
}
