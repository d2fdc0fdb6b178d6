package com.prilenia.devices.activities.blindsSettings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.lordemex.android.R;
import com.lordemex.domain.controller.CurrentUserDataLoader;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.devices.activities.SwfBlindsAdvanceSettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings of an SWF blind (SwfBlindsAdvanceSettingsActivity, its blinds settings row, then
 * BlindsSettingsActivity) on an old-firmware hub the stand-in plays: the roll direction screen puts
 * the blind into roll direction change mode on the hub, and its STORE button stores it; the lower limit
 * screen puts it into limit learning, and its DOWN and STORE buttons step it and store the limit;
 * the favourite position screen puts it into favourite learning.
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
        BlindsSettingsActivity rollDirection = openSetting(R.id.roll_direction_layout);
        assertTrue(blind("shutter_command"), Until.idle(() -> "change_roll_direction".equals(blind("shutter_command"))));
        View store = button(rollDirection.getSupportFragmentManager().findFragmentById(R.id.frame_layout).requireView(), rollDirection.getString(R.string.blinds_store));
        store.performClick();
        assertTrue(Until.idle(() -> "store".equals(blind("shutter_command"))));
        assertFalse("STORE still shows once stored", store.isShown());
    }

    @Test
    public void theLowerLimitScreenLearnsStepsAndStoresTheLimit() throws Exception {
        BlindsSettingsActivity limit = openSetting(R.id.lower_limit_layout);
        assertTrue(blind("shutter_command"), Until.idle(() -> "learn_lower".equals(blind("shutter_command"))));
        View screen = limit.getSupportFragmentManager().findFragmentById(R.id.frame_layout).requireView();
        button(screen, limit.getString(R.string.ui7_general_ucase_down)).performClick();
        assertTrue(blind("dimmer"), Until.idle(() -> "-5".equals(blind("dimmer"))));
        button(screen, limit.getString(R.string.blinds_store)).performClick();
        assertTrue(blind("shutter_command"), Until.idle(() -> "store".equals(blind("shutter_command"))));
    }

    @Test
    public void theFavouritePositionScreenPutsTheBlindIntoFavouriteLearning() throws Exception {
        openSetting(R.id.favorite_position_layout);
        assertTrue(blind("shutter_command"), Until.idle(() -> "learn_favorite".equals(blind("shutter_command"))));
    }

    /** Opens the old-firmware hub's blind's settings and, from its blinds settings row, the given setting. */
    private BlindsSettingsActivity openSetting(int row) throws Exception {
        stand = SelectedHub.account("bea", "Secret-10");
        stand.hub = stand.server.addLegacyController("bea");
        SelectedHub.select(stand, "bea", "Secret-10");
        assertTrue("user data of the old-firmware hub", Until.idle(() -> CurrentUserDataLoader.getCurrentUserData() != null));
        Intent settings = new Intent(RuntimeEnvironment.getApplication(), SwfBlindsAdvanceSettingsActivity.class)
                .putExtra("DeviceIdParam", stand.server.legacyDeviceNumber(stand.hub, "Bedroom Blinds")).putExtra("DeviceNameParam", "Bedroom Blinds");
        SwfBlindsAdvanceSettingsActivity screen = Robolectric.buildActivity(SwfBlindsAdvanceSettingsActivity.class, settings).setup().get();
        ListView list = screen.getPluginsFragment().getView().findViewById(R.id.listView);
        assertTrue("settings rows", Until.idle(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4));
        list.getAdapter().getView(2, null, list).findViewById(row).performClick();
        return Robolectric.buildActivity(BlindsSettingsActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
    }

    /** The button on the screen that shows the word. */
    private static View button(View screen, String word) {
        View button = ViewTree.find(screen, v -> v instanceof Button && word.contentEquals(((Button) v).getText()));
        assertNotNull("no button " + word, button);
        return button;
    }

    private String blind(String variable) {
        return stand.server.legacyDeviceState(stand.hub, "Bedroom Blinds", variable);
    }
}
