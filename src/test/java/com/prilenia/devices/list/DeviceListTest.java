package com.prilenia.devices.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lordemex.android.R;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.devices.components.DeviceTypeComponent;
import com.prilenia.devices.components.DeviceTypeGroupComponent;
import com.prilenia.devices.views.DeviceSwitchControl;
import com.prilenia.devices.views.DeviceTypeItemLayout;
import com.prilenia.models.FilterType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices list as the app's menus open it (BaseActivity's devices tab and the side menu start
 * DevicesActivity with a plain intent) on a selected stand-in hub: its rows show the hub's devices,
 * and a light's switch tapped in its row turns the light on at the hub. Grouping by type and the
 * search: the list's view model, as its toggles and search field set it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class DeviceListTest {

    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    /** The shown rows of the list, by device name. */
    public static List<DeviceTypeItemLayout> rows(View root) {
        List<DeviceTypeItemLayout> shown = new ArrayList<>();
        for (DeviceTypeItemLayout row : ViewTree.all(root, DeviceTypeItemLayout.class)) if (row.isShown()) shown.add(row);
        return shown;
    }

    public static String name(DeviceTypeItemLayout row) {
        return ((TextView) row.findViewById(R.id.deviceNameTextView)).getText().toString();
    }

    public static DeviceTypeItemLayout row(View root, String device) throws InterruptedException {
        DeviceTypeItemLayout[] found = new DeviceTypeItemLayout[1];
        boolean listed = Until.idle(() -> {
            for (DeviceTypeItemLayout row : rows(root)) if (device.equals(name(row))) found[0] = row;
            return found[0] != null;
        });
        if (!listed) {
            List<String> names = new ArrayList<>();
            for (DeviceTypeItemLayout row : ViewTree.all(root, DeviceTypeItemLayout.class)) names.add(name(row) + (row.isShown() ? "" : " (hidden)"));
            throw new AssertionError(device + " not listed; rows: " + names);
        }
        return found[0];
    }

    @Test
    public void theListShowsTheHubsDevicesAndALightIsSwitchedOnFromItsRow() throws Exception {
        stand = SelectedHub.signIn("ivy", "Secret-4");
        DevicesActivity screen = Robolectric.buildActivity(DevicesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DevicesActivity.class)).setup().get();
        View root = screen.findViewById(android.R.id.content);

        DeviceTypeItemLayout light = row(root, "Living Room Light");
        ViewTree.find(light, v -> v instanceof DeviceSwitchControl).performClick();

        assertTrue(Until.idle(() -> "true".equals(stand.server.itemValue(stand.hub, "Living Room Light", "switch"))));
        assertEquals("true", stand.server.itemValue(stand.hub, "Living Room Light", "switch"));
    }

    @Test
    public void devicesAreGroupedByTypeAndFoundBySearch() throws Exception {
        stand = DevicesOnHub.signedInHub();
        DevicesOnHub list = new DevicesOnHub(stand);
        list.vm.getDeviceListUseCase().setGroupMode(FilterType.TYPE);
        assertEquals("[Category dimmer bulb: Kitchen Dimmer, Category door lock: Front Door Lock, Category dw sensor: Back Door Sensor, "
                + "Category indoor switch: Living Room Light, Category temperature sensor: Kitchen Temperature]", groups(list));

        list.vm.getDeviceListUseCase().setGroupMode(FilterType.ROOM);
        list.vm.getDeviceListUseCase().setFilter("lock");
        DevicesOnHub.until(() -> groups(list).equals("[Living Room: Front Door Lock]"));
        assertEquals("[Living Room: Front Door Lock]", groups(list));
    }

    private static String groups(DevicesOnHub list) {
        List<String> shown = new ArrayList<>();
        for (DeviceTypeGroupComponent group : list.vm.getDeviceListUseCase().getVisibleGroups()) {
            StringBuilder names = new StringBuilder(group.getName() + ":");
            for (DeviceTypeComponent device : group.getDevicesList()) names.append(" ").append(device.getDeviceWithStaticData().getDevice().name).append(",");
            shown.add(names.substring(0, names.length() - 1));
        }
        return shown.toString();
    }
}
