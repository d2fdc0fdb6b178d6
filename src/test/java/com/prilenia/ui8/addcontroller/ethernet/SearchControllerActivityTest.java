package com.prilenia.ui8.addcontroller.ethernet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.persistence.SharedPreferencePersister;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.addcontroller.eula.CongratulationActivity;
import com.prilenia.ui8.controllerselection.SelectedControllerStorage;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.WirelessConnectionSubtype;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The ethernet search of the add-hub wizard, against the stand-in controller locator: the one hub
 * on the network that no account has claimed is picked and the wizard goes on to its agreement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class SearchControllerActivityTest {

    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theSearchFindsTheUnclaimedHub() throws Exception {
        String hub = stand.server.manufactureController();
        SharedPreferencePersister.getInstance().set(Persister.Keys.ControllerWizardType, WirelessConnectionSubtype.EZLO_PLUS.name());
        SearchControllerActivity screen = Robolectric.buildActivity(SearchControllerActivity.class,
                new Intent(Injection.provideContext(), SearchControllerActivity.class).putExtra("returnClass", Activity.class)).setup().get();

        assertTrue("no hub found", Until.idle(screen::isFinishing));
        assertEquals(CongratulationActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(hub, SelectedControllerStorage.getSerialNumber());
    }
}
