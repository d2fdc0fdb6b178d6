package com.prilenia.devices.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.lordemex.android.R;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.common.roomitems.ChoiceItem;
import com.prilenia.devices.activities.AdvanceSettingsDeviceActivity;
import com.prilenia.devices.list.DeviceListTest;
import com.prilenia.devices.list.DevicesActivity;
import com.prilenia.devices.views.DeviceNameItemLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * A device's advanced settings, opened from its row of the devices list (the row's edit button):
 * deleting the device there (delete, then Delete in the confirmation) removes it from the stand-in
 * hub; its name row renames the device (the name dialog, Save) and its room row moves it to another
 * room; a room the hub no longer has (deleted by another user while the screen lists it) is refused.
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

    /** The advanced settings of the named device, opened from its row of the devices list (its edit button). */
    private AdvanceSettingsDeviceActivity openSettings(String device) throws Exception {
        DevicesActivity list = Robolectric.buildActivity(DevicesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DevicesActivity.class)).setup().get();
        DeviceListTest.row(list.findViewById(android.R.id.content), device).findViewById(R.id.editImageButton).performClick();
        return Robolectric.buildActivity(AdvanceSettingsDeviceActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /** The shown view with the id among the settings' rows. */
    private static View shown(AdvanceSettingsDeviceActivity settings, int id) throws Exception {
        View[] found = new View[1];
        assertTrue(settings.getResources().getResourceEntryName(id) + " shown", Until.idle(() ->
                (found[0] = ViewTree.find(settings.findViewById(android.R.id.content), v -> v.getId() == id && v.isShown())) != null));
        return found[0];
    }

    /** The room spinner, once it has loaded the rooms and shows them (the device's own selected), set to the named room as a person picks it. */
    private static void chooseRoom(AdvanceSettingsDeviceActivity settings, String room, String current) throws Exception {
        ((Spinner) shown(settings, R.id.roomSpinner)).setSelection(offered(settings, room, current));
        StandInHub.idle();
    }

    /** The named room's place in the room spinner, once it has loaded the rooms and shows them (the device's own selected). */
    private static int offered(AdvanceSettingsDeviceActivity settings, String room, String current) throws Exception {
        Spinner rooms = (Spinner) shown(settings, R.id.roomSpinner);
        View loading = ((View) rooms.getParent()).findViewById(R.id.progressLayout);
        int[] at = {-1};
        assertTrue(room + " offered", Until.idle(() -> {
            for (int i = 0; i < rooms.getCount(); i++) if (room.equals(((ChoiceItem) rooms.getItemAtPosition(i)).getLabel())) at[0] = i;
            return at[0] >= 0 && loading.getVisibility() == View.GONE && !rooms.isLayoutRequested()
                    && rooms.getSelectedItem() != null && current.equals(((ChoiceItem) rooms.getSelectedItem()).getLabel());
        }));
        return at[0];
    }

    @Test
    public void theDeviceIsRenamedAndMovedToAnotherRoom() throws Exception {
        stand = SelectedHub.signIn("ivy", "Secret-4");
        AdvanceSettingsDeviceActivity settings = openSettings("Kitchen Dimmer");

        View[] nameRow = new View[1];
        assertTrue("the name row shown", Until.idle(() -> {
            for (DeviceNameItemLayout row : ViewTree.all(settings.findViewById(android.R.id.content), DeviceNameItemLayout.class)) {
                if (row.isShown()) nameRow[0] = row.findViewById(R.id.deviceNameTextView);
            }
            return nameRow[0] != null;
        }));
        nameRow[0].performClick();
        Dialog[] rename = new Dialog[1];
        assertTrue("the name dialog shown", Until.idle(() -> (rename[0] = ShadowDialog.getLatestDialog()) != null && rename[0].isShowing()
                && rename[0].findViewById(R.id.nameEditText) != null));
        ((EditText) rename[0].findViewById(R.id.nameEditText)).setText("Pantry Dimmer");
        rename[0].findViewById(R.id.saveButton).performClick();
        Until.idle(() -> inRoom("Pantry Dimmer", "Kitchen"));
        assertTrue(inRoom("Pantry Dimmer", "Kitchen"));

        assertTrue("the new name shown", Until.idle(() -> "Pantry Dimmer".contentEquals(((android.widget.TextView) nameRow[0]).getText())));
        chooseRoom(settings, "Living Room", "Kitchen");
        Until.idle(() -> inRoom("Pantry Dimmer", "Living Room"));
        assertTrue(inRoom("Pantry Dimmer", "Living Room"));
    }

    @Test
    public void aRoomTheHubLacksIsRefused() throws Exception {
        stand = SelectedHub.signIn("ivy", "Secret-4");
        AdvanceSettingsDeviceActivity settings = openSettings("Kitchen Dimmer");
        int livingRoom = offered(settings, "Living Room", "Kitchen");
        String refused = settings.getString(R.string.ui7_add_device_to_room_failed);

        stand.server.deleteRoom(stand.hub, "Living Room"); // by another user of the hub, while the screen lists it
        ((Spinner) shown(settings, R.id.roomSpinner)).setSelection(livingRoom);
        StandInHub.idle();

        assertTrue("refusal shown", Until.idle(() -> ViewTree.find(settings.getWindow().getDecorView(),
                v -> v instanceof TextView && v.isShown() && refused.contentEquals(((TextView) v).getText())) != null));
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
