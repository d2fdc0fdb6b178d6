package com.prilenia.devices.plugins;

import static com.prilenia.devices.list.DevicesOnHub.until;
import static org.junit.Assert.assertTrue;

import com.lordemex.android.R;
import com.prilenia.StandInHub;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.devices.list.DevicesOnHub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A device's advanced settings (DevicePluginsPresenter behind AdvanceSettingsDeviceFragment): the
 * device renamed and moved to another room at the stand-in hub; a room the hub lacks is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class AdvanceSettingsTest {

    private StandInHub stand;
    private final List<String> shown = new ArrayList<>();
    private DevicePluginsPresenter presenter;
    private String livingRoom;

    @Before
    public void setUp() throws Exception {
        stand = DevicesOnHub.signedInHub();
        DevicesOnHub devices = new DevicesOnHub(stand);
        livingRoom = devices.device("Front Door Lock").getDeviceWithStaticData().getRoom().id;
        presenter = new DevicePluginsPresenter(DevicesOnHub.recordingView(PluginsView.class, shown),
                devices.device("Kitchen Dimmer").getDeviceWithStaticData().getDevice().idPK);
        presenter.onStart2();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theDeviceIsRenamedAndMovedToAnotherRoom() {
        presenter.setDeviceName("Pantry Dimmer");
        until(() -> inRoom("Pantry Dimmer", "Kitchen"));
        presenter.setDeviceVariable(livingRoom, "Living Room");
        until(() -> inRoom("Pantry Dimmer", "Living Room"));

        assertTrue(inRoom("Pantry Dimmer", "Living Room"));
    }

    @Test
    public void aRoomTheHubLacksIsRefused() {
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
