package com.prilenia.devices.list;

import static org.junit.Assert.assertEquals;

import com.prilenia.StandInHub;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.devices.components.DeviceSwitchComponent;
import com.prilenia.devices.components.DeviceTypeComponent;
import com.prilenia.devices.components.DeviceTypeGroupComponent;
import com.prilenia.models.FilterType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The device list (DeviceListViewModel with its DeviceListPresenter and the app's device
 * repositories) against the stand-in hub: devices grouped by room or by type and found by a search,
 * and a light switched from its list item.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class DeviceListTest {

    private StandInHub stand;
    private DevicesOnHub screen;

    @Before
    public void setUp() throws Exception {
        stand = DevicesOnHub.signedInHub();
        screen = new DevicesOnHub(stand);
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theHubsDevicesAreListedByRoomByTypeAndBySearch() {
        assertEquals("[Kitchen: Back Door Sensor, Kitchen Dimmer, Kitchen Temperature, Living Room: Front Door Lock, Living Room Light]",
                groups());

        screen.vm.getDeviceListUseCase().setGroupMode(FilterType.TYPE);
        assertEquals("[Category dimmer bulb: Kitchen Dimmer, Category door lock: Front Door Lock, Category dw sensor: Back Door Sensor, "
                + "Category indoor switch: Living Room Light, Category temperature sensor: Kitchen Temperature]", groups());

        screen.vm.getDeviceListUseCase().setGroupMode(FilterType.ROOM);
        screen.vm.getDeviceListUseCase().setFilter("lock");
        DevicesOnHub.until(() -> groups().equals("[Living Room: Front Door Lock]"));
        assertEquals("[Living Room: Front Door Lock]", groups());
    }

    @Test
    public void aLightSwitchedOnInTheListIsOnAtTheHubAndInTheList() {
        screen.control("Living Room Light", DeviceSwitchComponent.class).sendCommand();

        assertEquals("true", screen.hubValue("Living Room Light", "switch", "true"));
        DevicesOnHub.until(() -> {
            screen.vm.reloadDevices();
            return "1".equals(lightStatus());
        });
        assertEquals("1", lightStatus());
    }

    private String lightStatus() {
        return screen.device("Living Room Light").getDeviceWithStaticData().getDevice().states
                .get("urn:upnp-org:serviceId:SwitchPower1").get("Status").value;
    }

    private String groups() {
        List<String> shown = new ArrayList<>();
        for (DeviceTypeGroupComponent group : screen.vm.getDeviceListUseCase().getVisibleGroups()) {
            StringBuilder names = new StringBuilder(group.getName() + ":");
            for (DeviceTypeComponent device : group.getDevicesList()) names.append(" ").append(device.getDeviceWithStaticData().getDevice().name).append(",");
            shown.add(names.substring(0, names.length() - 1));
        }
        return shown.toString();
    }
}
