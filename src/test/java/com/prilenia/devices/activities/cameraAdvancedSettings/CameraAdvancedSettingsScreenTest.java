package com.prilenia.devices.activities.cameraAdvancedSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lordemex.android.R;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.devices.activities.AdvanceSettingsDeviceActivity;
import com.prilenia.application.HomeAutomationApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * An IP camera's address and credentials (the hub's generic camera plugin), on the advanced settings
 * screen reached through the camera's settings and their IP camera row: a path the camera does not
 * serve is refused, the path alone mended tests valid, is saved twice without a refusal, and the
 * settings are shown again when the screen is reached again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class CameraAdvancedSettingsScreenTest {

    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    /** Opens the camera's settings, then their IP camera row, as a person reaches the screen. */
    private CameraAdvancedSettingsActivity open(String camera) throws Exception {
        AdvanceSettingsDeviceActivity settings = Robolectric.buildActivity(AdvanceSettingsDeviceActivity.class,
                AdvanceSettingsDeviceActivity.createIntent(RuntimeEnvironment.getApplication(), camera, "Porch Camera")).setup().get();
        View[] row = new View[1];
        assertTrue("the IP camera row", Until.idle(() ->
                (row[0] = ViewTree.find(settings.findViewById(android.R.id.content), v -> v.getId() == R.id.deviceCameraAdvancedSettingsControl)) != null));
        row[0].performClick();
        Intent[] next = new Intent[1];
        assertTrue(Until.idle(() -> (next[0] = shadowOf(settings).getNextStartedActivity()) != null));
        return Robolectric.buildActivity(CameraAdvancedSettingsActivity.class, next[0]).setup().get();
    }

    /** The form's parts in the order its layout lists them: address, path, password, user name, Save, Test. */
    private static View part(CameraAdvancedSettingsActivity screen, int binding) {
        ViewGroup container = screen.findViewById(R.id.containerLayout);
        return ((ViewGroup) container.getChildAt(0)).getChildAt(binding - 1);
    }

    @Test
    public void savedSettingsAreShownAgain() throws Exception {
        stand = SelectedHub.account("noa", "Secret-4");
        String camera = stand.server.addIpCamera(stand.hub, "Porch Camera");
        SelectedHub.select(stand, "noa", "Secret-4");
        CameraAdvancedSettingsActivity screen = open(camera);
        StandInHub.idle();

        ((EditText) part(screen, 1)).setText("192.168.1.64");
        ((EditText) part(screen, 2)).setText("/Streaming/Channels/102");
        ((EditText) part(screen, 3)).setText("camera-1");
        ((EditText) part(screen, 4)).setText("admin");
        part(screen, 6).performClick();
        // the camera serves no stream at that path: the refusal names it; closed, and only the path mended
        assertTrue("the path refused", Until.idle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.messageTV) != null
                && "Invalid RTSP URL".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageTV)).getText())));
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) part(screen, 2)).setText("/Streaming/Channels/101");
        part(screen, 6).performClick();
        assertTrue("the connection tested valid", Until.idle(() -> part(screen, 5).isEnabled()));
        part(screen, 5).performClick();
        StandInHub.idle();
        // saved again: the hub keeps the same settings
        part(screen, 5).performClick();
        StandInHub.idle();
        screen.finish();

        CameraAdvancedSettingsActivity reopened = open(camera);
        assertTrue("the saved address shown", Until.idle(() -> "192.168.1.64".equals(((EditText) part(reopened, 1)).getText().toString())));
        // the hub's answers to both saves came before the reopened screen's values: no refusal was shown
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) assertFalse("no refusal", shown.isShowing() && shown.findViewById(R.id.messageTV) != null);
        assertEquals("/Streaming/Channels/101", ((EditText) part(reopened, 2)).getText().toString());
        assertEquals("camera-1", ((EditText) part(reopened, 3)).getText().toString());
        assertEquals("admin", ((EditText) part(reopened, 4)).getText().toString());
    }
}
