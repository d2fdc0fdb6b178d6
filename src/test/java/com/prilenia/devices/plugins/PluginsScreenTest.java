/*
 * Builds the screen that DeviceActivityResolver picks for a siren added to a signed-in hub, waits
 * for the plugin fragment's list to fill, checks its rows by PluginComponent id, and clicks the
 * fourth row's sound settings control to see what it starts. setUp adds the siren and tearDown
 * stops the hub, so each test starts from its own hub.
 */
package com.prilenia.devices.plugins;

import static com.prilenia.devices.list.DevicesOnHub.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lordemex.android.R;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;
import com.prilenia.StandInHub;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.devicegroups.DeviceActivityResolver;
import com.prilenia.devices.activities.PluginsActivity;
import com.prilenia.devices.components.PluginComponent;
import com.prilenia.devices.list.DevicesOnHub;
import com.prilenia.ui8.soundsettings.SoundSettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A listed device's plugin screen (the screen DeviceActivityResolver picks, filled by its
 * PluginsFragment with PluginComponent rows): a siren's shows its details, name, room and sound
 * settings rows, and the sound settings row opens the sound settings of that siren.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class PluginsScreenTest {

    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = DevicesOnHub.signedInHub();
        // Each attribute row is a name, a type and an initial value.
        stand.server.addDevice(stand.hub, "Hall Siren", "siren", "", new Object[][]{{"switch", "bool", false}, {"sound_volume", "int", 50}});
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void aSirensPluginScreenOpensItsSoundSettings() throws Exception {
        DeviceWithStaticData siren = new DevicesOnHub(stand).device("Hall Siren").getDeviceWithStaticData();
        Intent open = DeviceActivityResolver.INSTANCE.resolveIntent(RuntimeEnvironment.getApplication(), siren.getDevice())
                .putExtra("DeviceIdParam", siren.getDevice().idPK).putExtra("DeviceNameParam", siren.getDevice().name);
        // The class named by the resolved intent is narrowed with asSubclass, so the test fails
        // with a ClassCastException if the resolver picks a screen that is not a PluginsActivity.
        PluginsActivity screen = Robolectric.buildActivity(Class.forName(open.getComponent().getClassName()).asSubclass(PluginsActivity.class), open).setup().get();
        ListView list = screen.getPluginsFragment().getView().findViewById(R.id.listView);
        // Rows arrive asynchronously, and waiting for exactly four keeps the assertion below from
        // seeing a partly filled adapter.
        until(() -> rows(list.getAdapter()).size() == 4);

        // The ids are compared in order, so a reordered, missing or extra row fails.
        assertEquals(List.of(1, 6, 5, 25), rows(list.getAdapter()));
        // getView with a null convertView inflates a fresh view for position 3, and its control is
        // clicked directly rather than through the list's own layout.
        list.getAdapter().getView(3, null, list).findViewById(R.id.deviceSoundSettingsControl).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(SoundSettingsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Hall Siren", ((DeviceWithStaticData) opened.getParcelableExtra("DEVICE_KEY")).getDevice().name);
    }

    private static List<Integer> rows(ListAdapter adapter) {
        List<Integer> ids = new ArrayList<>();
        // A null adapter gives an empty list instead of throwing, so until can poll before the
        // fragment sets its adapter.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) ids.add(((PluginComponent) adapter.getItem(i)).getId());
        return ids;
    }
}
