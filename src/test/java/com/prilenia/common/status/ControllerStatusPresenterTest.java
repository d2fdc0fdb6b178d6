/*
 * Checks that ControllerStatusPresenter keeps DataCoreManager.devicesArrayList in line with the
 * hub across a reconnect. The test subscribes once and waits for both devices to be listed. It
 * then replays a disconnected-to-connected status change and subscribes again with true. Finally
 * it moves one device into another room through the repository and expects the server and the
 * cached list to agree. cached scans a copy of the static list by device name.
 */
package com.prilenia.common.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordemex.data.service.mios.models.controller.ControllerStatus;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.core.DataCoreManager;
import com.prilenia.ui8.di.DependencyProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The status handler of the main screens keeps the app's device list (DataCoreManager) in step
 * with the connected hub's devices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class ControllerStatusPresenterTest {

    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    /** The hub is disconnected and connected again; a device then put in another room is listed in that room. */
    @Test
    public void theDeviceListFollowsTheHubAfterAReconnect() throws Exception {
        stand = SelectedHub.account("cora", "Secret-4");
        String lamp = stand.server.addDevice(stand.hub, "Hall Lamp", "light");
        SelectedHub.select(stand, "cora", "Secret-4");
        // Both constructor arguments are null; the test drives only subscribeToData and
        // onStatusUpdated.
        ControllerStatusPresenter presenter = new ControllerStatusPresenter(null, null);
        presenter.subscribeToData(false);
        // Kitchen Dimmer is not added in this test, so it must already exist on the account's hub.
        assertTrue("the hub's devices listed", Until.idle(() -> cached("Hall Lamp") != null && cached("Kitchen Dimmer") != null));
        // Reports a change from disconnected to connected, then subscribes again as after a
        // reconnect; the room check below shows the new subscription still follows the hub.
        presenter.onStatusUpdated(ControllerStatus.PANEL_DISCONNECTED, ControllerStatus.PANEL_CONNECTED);
        presenter.subscribeToData(true);

        String kitchen = cached("Kitchen Dimmer").getDevice().roomPk;
        // renameDevice gets the lamp's id and the kitchen's room key; await blocks until the
        // repository call completes.
        StandInHub.await(DependencyProvider.instance.getAppComponent().getRepositoryProvider().renameDevice(lamp, kitchen));

        assertEquals("Kitchen", stand.server.deviceRoom(stand.hub, "Hall Lamp"));
        assertTrue("the lamp listed in the kitchen", Until.idle(() -> kitchen.equals(cached("Hall Lamp").getDevice().roomPk)));
    }

    private static DeviceWithStaticData cached(String name) {
        // Loops over a copy so updates to the shared static list during the scan do not disturb
        // the loop; returns null when no device has the name.
        for (DeviceWithStaticData device : new ArrayList<>(DataCoreManager.devicesArrayList)) {
            if (name.equals(device.getDevice().name)) return device;
        }
        return null;
    }
}
