package com.prilenia.devices.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View.MeasureSpec;
import android.widget.ListView;

import com.lordemex.android.R;
import com.lordemex.domain.controller.CurrentUserDataLoader;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.devices.components.PhilipsHueButtonComponent;
import com.prilenia.devices.components.PluginComponent;
import com.prilenia.devices.views.GradientView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A Philips Hue bridge's screen (PhilipsHueActivity) and a Hue lamp's (PhilipsHueLampActivity) on
 * an old-firmware hub the stand-in plays: the bridge's favourite scenes are listed by name and the
 * one tapped is run on the bridge; a colour picked on the lamp's screen is the lamp's on the hub.
 */
@RunWith(RobolectricTestRunner.class)
public class PhilipsHueScreenTest {
    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    private <T extends PluginsActivity> T open(Class<T> screen, String device) throws Exception {
        stand = SelectedHub.account("eve", "Secret-10");
        stand.hub = stand.server.addLegacyController("eve");
        SelectedHub.select(stand, "eve", "Secret-10");
        // If user data never loads within the wait, the test fails here rather than on a
        // half-loaded screen.
        assertTrue("user data of the old-firmware hub", Until.idle(() -> CurrentUserDataLoader.getCurrentUserData() != null));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("DeviceIdParam", stand.server.legacyDeviceNumber(stand.hub, device)).putExtra("DeviceNameParam", device);
        return Robolectric.buildActivity(screen, open).setup().get();
    }

    @Test
    public void aTappedSceneRunsOnTheBridge() throws Exception {
        PhilipsHueActivity screen = open(PhilipsHueActivity.class, "Hue Bridge");
        ListView list = screen.getPhilipsHueFragment().getView().findViewById(R.id.listView);
        // Rows arrive after launch, so the test waits until exactly two scene rows are listed
        // before it checks their names and order.
        assertTrue("scene buttons", Until.idle(() -> scenes(list).size() == 2));
        assertEquals(List.of("Read", "Relax"), scenes(list));

        // The index after the first scene row is the second scene, "Relax". For example, if rows 0
        // and 1 are other components, firstScene gives 2 and row 3 is tapped. The row is built
        // fresh with a null convertView, and its phButton is clicked.
        list.getAdapter().getView(firstScene(list) + 1, null, list).findViewById(R.id.phButton).performClick();

        // The failure message is the hub's current LastHuePreset, so a failing run shows what was
        // stored instead of relax01.
        assertTrue(stand.server.legacyDeviceState(stand.hub, "Hue Bridge", "LastHuePreset"),
                Until.idle(() -> "relax01".equals(stand.server.legacyDeviceState(stand.hub, "Hue Bridge", "LastHuePreset"))));
    }

    @Test
    public void aColourPickedOnTheLampIsItsColourOnTheHub() throws Exception {
        PhilipsHueLampActivity screen = open(PhilipsHueLampActivity.class, "Hue Lamp");
        ListView list = screen.getPluginsFragment().getView().findViewById(R.id.listView);
        assertTrue("colour picker row", Until.idle(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
        GradientView colours = list.getAdapter().getView(0, null, list).findViewById(R.id.gradientView);
        // A view that is not attached has no size, so it is given a 400 by 200 layout; the
        // ACTION_UP at (120, 60) then falls inside it.
        colours.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
        colours.layout(0, 0, 400, 200);
        colours.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 120, 60, 0));

        // Only the shape "hue:<digits>;sat:<digits>" is checked, not particular values.
        assertTrue(stand.server.legacyDeviceState(stand.hub, "Hue Lamp", "LampValues"),
                Until.idle(() -> stand.server.legacyDeviceState(stand.hub, "Hue Lamp", "LampValues").matches("hue:\\d+;sat:\\d+")));
    }

    /**
     * Names are collected only from PhilipsHueButtonComponent rows, in list order. The result is
     * empty while the adapter is null.
     */
    private static List<String> scenes(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            PluginComponent row = (PluginComponent) list.getAdapter().getItem(i);
            if (row instanceof PhilipsHueButtonComponent) names.add(((PhilipsHueButtonComponent) row).getScene().getName());
        }
        return names;
    }

    /**
     * Returns -1 when no row is a scene button.
     */
    private static int firstScene(ListView list) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) if (list.getAdapter().getItem(i) instanceof PhilipsHueButtonComponent) return i;
        return -1;
    }
}
