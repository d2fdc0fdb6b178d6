package com.prilenia.devices.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.lordemex.android.R;
import com.lordemex.domain.controller.CurrentUserDataLoader;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.devices.components.PhilipsHueButtonComponent;
import com.prilenia.devices.components.PluginComponent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A Philips Hue bridge's screen (PhilipsHueActivity) on an old-firmware hub the stand-in plays: its
 * favourite bridge scenes are listed by name, and the one tapped is run on the bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class PhilipsHueScreenTest {
    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void aTappedSceneRunsOnTheBridge() throws Exception {
        stand = SelectedHub.account("eve", "Secret-10");
        stand.hub = stand.server.addLegacyController("eve");
        SelectedHub.select(stand, "eve", "Secret-10");
        assertTrue("user data of the old-firmware hub", Until.idle(() -> CurrentUserDataLoader.getCurrentUserData() != null));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PhilipsHueActivity.class)
                .putExtra("DeviceIdParam", stand.server.legacyDeviceNumber(stand.hub, "Hue Bridge")).putExtra("DeviceNameParam", "Hue Bridge");
        PhilipsHueActivity screen = Robolectric.buildActivity(PhilipsHueActivity.class, open).setup().get();
        ListView list = screen.getPhilipsHueFragment().getView().findViewById(R.id.listView);
        assertTrue("scene buttons", Until.idle(() -> scenes(list).size() == 2));
        assertEquals(List.of("Read", "Relax"), scenes(list));

        list.getAdapter().getView(firstScene(list) + 1, null, list).findViewById(R.id.phButton).performClick();

        assertTrue(stand.server.legacyDeviceState(stand.hub, "Hue Bridge", "LastHuePreset"),
                Until.idle(() -> "relax01".equals(stand.server.legacyDeviceState(stand.hub, "Hue Bridge", "LastHuePreset"))));
    }

    private static List<String> scenes(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            PluginComponent row = (PluginComponent) list.getAdapter().getItem(i);
            if (row instanceof PhilipsHueButtonComponent) names.add(((PhilipsHueButtonComponent) row).getScene().getName());
        }
        return names;
    }

    private static int firstScene(ListView list) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) if (list.getAdapter().getItem(i) instanceof PhilipsHueButtonComponent) return i;
        return -1;
    }
}
