package com.prilenia.devices.plugins;

import static com.prilenia.devices.list.DevicesOnHub.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.lordemex.android.R;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.devices.activities.AdvanceSettingsDeviceActivity;
import com.prilenia.devices.list.DeviceListTest;
import com.prilenia.devices.list.DevicesActivity;
import com.prilenia.devices.list.DevicesOnHub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A device's advanced settings, opened from its row of the devices list (the row's edit button):
 * deleting the device there (delete, then Delete in the confirmation) removes it from the stand-in
 * hub. Renaming and moving to a room, and a room the hub lacks refused: DevicePluginsPresenter, as
 * the screen's name and room rows call it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class AdvanceSettingsTest {

    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void aDeviceDeletedInItsAdvancedSettingsIsGoneFromTheHub() throws Exception {
        stand = SelectedHub.signIn("ivy", "Secret-4");
        DevicesActivity list = Robolectric.buildActivity(DevicesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DevicesActivity.class)).setup().get();
        DeviceListTest.row(list.findViewById(android.R.id.content), "Living Room Light").findViewById(R.id.editImageButton).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AdvanceSettingsDeviceActivity.class.getName(), next.getComponent().getClassName());

        AdvanceSettingsDeviceActivity settings = Robolectric.buildActivity(AdvanceSettingsDeviceActivity.class, next).setup().get();
        View[] delete = new View[1];
        assertTrue("delete shown", Until.idle(() ->
                (delete[0] = ViewTree.find(settings.findViewById(android.R.id.content), v -> v.getId() == R.id.deleteDeviceImageView)) != null));
        delete[0].performClick();
        assertTrue("confirmation shown", Until.idle(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        assertTrue(Until.idle(() -> !stand.server.deviceNames(stand.hub).contains("Living Room Light")));
        assertFalse(stand.server.deviceNames(stand.hub).contains("Living Room Light"));
        assertTrue(Until.idle(settings::isFinishing));
    }

    private DevicePluginsPresenter presenter(List<String> shown, DevicesOnHub devices) {
        DevicePluginsPresenter presenter = new DevicePluginsPresenter(DevicesOnHub.recordingView(PluginsView.class, shown),
                devices.device("Kitchen Dimmer").getDeviceWithStaticData().getDevice().idPK);
        presenter.onStart2();
        return presenter;
    }

    @Test
    public void theDeviceIsRenamedAndMovedToAnotherRoom() throws Exception {
        stand = DevicesOnHub.signedInHub();
        DevicesOnHub devices = new DevicesOnHub(stand);
        String livingRoom = devices.device("Front Door Lock").getDeviceWithStaticData().getRoom().id;
        DevicePluginsPresenter presenter = presenter(new ArrayList<>(), devices);
        presenter.setDeviceName("Pantry Dimmer");
        until(() -> inRoom("Pantry Dimmer", "Kitchen"));
        presenter.setDeviceVariable(livingRoom, "Living Room");
        until(() -> inRoom("Pantry Dimmer", "Living Room"));

        assertTrue(inRoom("Pantry Dimmer", "Living Room"));
    }

    @Test
    public void aRoomTheHubLacksIsRefused() throws Exception {
        stand = DevicesOnHub.signedInHub();
        List<String> shown = new ArrayList<>();
        DevicePluginsPresenter presenter = presenter(shown, new DevicesOnHub(stand));
        presenter.setDeviceVariable("no-such-room", "Attic");
        until(() -> shown.contains("showMessage[" + R.string.ui7_add_device_to_room_failed + "]"));

        assertTrue(shown.toString(), shown.contains("showMessage[" + R.string.ui7_add_device_to_room_failed + "]"));
        assertTrue(inRoom("Kitchen Dimmer", "Kitchen"));
    }

    private boolean inRoom(String device, String room) {
        try {
            return room.equals(stand.server.deviceRoom(stand.hub, device));
        } catch (IllegalArgumentException noSuchDevice) {
            return false;
        }
    }
}
