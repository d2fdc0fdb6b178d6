package com.prilenia.devices.activities.blindsSettings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.lordemex.android.R;
import com.lordemex.domain.controller.CurrentUserDataLoader;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.devices.activities.SwfBlindsAdvanceSettingsActivity;
import com.prilenia.devices.activities.blindsSettings.rollDirection.RollDirectionFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings of an SWF blind (SwfBlindsAdvanceSettingsActivity, its blinds settings row, then
 * BlindsSettingsActivity) on an old-firmware hub the stand-in plays: the roll direction screen puts
 * the blind into roll direction change mode on the hub, and saving stores it.
 */
@RunWith(RobolectricTestRunner.class)
public class BlindsSettingsScreenTest {
    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theRollDirectionScreenChangesAndStoresTheBlindsDirection() throws Exception {
        stand = SelectedHub.account("bea", "Secret-10");
        stand.hub = stand.server.addLegacyController("bea");
        SelectedHub.select(stand, "bea", "Secret-10");
        assertTrue("user data of the old-firmware hub", Until.idle(() -> CurrentUserDataLoader.getCurrentUserData() != null));
        Intent settings = new Intent(RuntimeEnvironment.getApplication(), SwfBlindsAdvanceSettingsActivity.class)
                .putExtra("DeviceIdParam", stand.server.legacyDeviceNumber(stand.hub, "Bedroom Blinds")).putExtra("DeviceNameParam", "Bedroom Blinds");
        SwfBlindsAdvanceSettingsActivity screen = Robolectric.buildActivity(SwfBlindsAdvanceSettingsActivity.class, settings).setup().get();
        ListView list = screen.getPluginsFragment().getView().findViewById(R.id.listView);
        assertTrue("settings rows", Until.idle(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4));

        list.getAdapter().getView(2, null, list).findViewById(R.id.roll_direction_layout).performClick();
        BlindsSettingsActivity rollDirection = Robolectric.buildActivity(BlindsSettingsActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertTrue(stand.server.legacyDeviceState(stand.hub, "Bedroom Blinds", "shutter_command"),
                Until.idle(() -> "change_roll_direction".equals(stand.server.legacyDeviceState(stand.hub, "Bedroom Blinds", "shutter_command"))));
        ((RollDirectionFragment) rollDirection.getSupportFragmentManager().findFragmentById(R.id.frame_layout)).getViewModel().saveSettings();
        assertTrue(Until.idle(() -> "store".equals(stand.server.legacyDeviceState(stand.hub, "Bedroom Blinds", "shutter_command"))));
    }
}
