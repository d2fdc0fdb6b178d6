package com.prilenia.ui8.addcontroller.manual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lordemex.data.persistence.Persister;
import com.lordemex.data.persistence.SharedPreferencePersister;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.WirelessConnectionSubtype;
import com.prilenia.utils.addcontroller.DetectedControllerData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Adding a hub by the serial and MAC printed on it, from the manual-entry screen, against the
 * stand-in controller locator: a hub no account has claimed is handed back to the wizard; a serial
 * that is not the MAC's hub is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class SNMacActivityTest {

    private StandInHub stand;
    private String hub;
    private SNMacActivity screen;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub();
        hub = stand.server.manufactureController();
        SharedPreferencePersister.getInstance().set(Persister.Keys.ControllerWizardType, WirelessConnectionSubtype.EZLO_PLUS.name());
        screen = Robolectric.buildActivity(SNMacActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    /** Types the serial and MAC into the form's two fields and presses its add button. */
    private void submit(String serial, String mac) {
        List<View> views = ViewTree.all(screen.findViewById(android.R.id.content), View.class);
        List<EditText> fields = new ArrayList<>();
        for (View view : views) if (view instanceof EditText) fields.add((EditText) view);
        fields.get(0).setText(serial);
        fields.get(1).setText(mac);
        for (View view : views) if (view instanceof Button) view.performClick();
    }

    @Test
    public void theHubOfTheSerialAndMacIsFound() throws Exception {
        submit(hub, stand.server.macOf(hub));

        assertTrue("the hub was not found", Until.idle(screen::isFinishing));
        DetectedControllerData found = shadowOf(screen).getResultIntent().getParcelableExtra("detectedControllerData");
        assertEquals(hub, found.serialNumber);
        assertEquals(stand.server.macOf(hub), found.macAddress);
    }

    @Test
    public void aSerialThatIsNotTheMacsHubIsRefused() throws Exception {
        submit("12345678", stand.server.macOf(hub));

        assertTrue(Until.idle(() -> "Error invalid serial MAC".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());
    }
}
