package com.prilenia.devices.activities.camerasExtraSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordemex.android.R;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.databinding.CameraExtraSettingsBinding;
import com.prilenia.devices.components.PluginDetailsComponent;
import com.prilenia.ui8.di.DependencyProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import io.reactivex.observers.TestObserver;

/**
 * A camera's extra settings (the hub's device settings of the camera), on the screen as the
 * camera's settings row (DeviceCameraSettingsControl) opens it: the status LED switched on and the
 * night mode chosen there are what the hub then holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class CameraExtraSettingsScreenTest {

    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    /** The screen's views, as its fragment bound them (the layout's tags are cleared by the binding). */
    private static CameraExtraSettingsBinding views(CameraExtraSettingsActivity screen) {
        CameraExtraSettingsFragment shown = (CameraExtraSettingsFragment) screen.getSupportFragmentManager().findFragmentById(R.id.containerLayout);
        return shown == null || shown.getView() == null ? null : shown.getBinding();
    }

    @Test
    public void changedSettingsReachTheHub() throws Exception {
        stand = SelectedHub.account("ada", "Secret-4");
        String camera = stand.server.addDevice(stand.hub, "Porch Camera", "camera");
        SelectedHub.select(stand, "ada", "Secret-4");
        TestObserver<DeviceWithStaticData> device = DependencyProvider.instance.getAppComponent().getRepositoryProvider()
                .getDeviceByName(camera).take(1).test();
        assertTrue("the camera listed", Until.idle(() -> device.valueCount() == 1));
        // The camera's settings row builds its component with the device and starts the screen with it.
        PluginDetailsComponent row = new PluginDetailsComponent();
        row.setDeviceWithStaticData(device.values().get(0));
        CameraExtraSettingsActivity screen = Robolectric.buildActivity(CameraExtraSettingsActivity.class,
                CameraExtraSettingsActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), row)).setup().get();

        // The hub's IR LED mode (auto) is shown selected once the settings have loaded.
        assertTrue("the settings loaded", Until.idle(() -> views(screen) != null && views(screen).labelOne.isSelected()));
        views(screen).switchTwo.performClick();
        views(screen).labelThree.performClick();

        assertTrue("the status LED on at the hub",
                Until.idle(() -> "true".equals(stand.server.cameraSetting(stand.hub, camera, "Status LED"))));
        assertTrue("night mode at the hub",
                Until.idle(() -> "\"1\"".equals(stand.server.cameraSetting(stand.hub, camera, "IR LED mode"))));
    }

    @Test
    public void theScreenIsShownOnceWhenItTurns() throws Exception {
        stand = SelectedHub.account("bea", "Secret-4");
        String camera = stand.server.addDevice(stand.hub, "Porch Camera", "camera");
        SelectedHub.select(stand, "bea", "Secret-4");
        TestObserver<DeviceWithStaticData> device = DependencyProvider.instance.getAppComponent().getRepositoryProvider()
                .getDeviceByName(camera).take(1).test();
        assertTrue("the camera listed", Until.idle(() -> device.valueCount() == 1));
        PluginDetailsComponent row = new PluginDetailsComponent();
        row.setDeviceWithStaticData(device.values().get(0));
        ActivityController<CameraExtraSettingsActivity> screen = Robolectric.buildActivity(CameraExtraSettingsActivity.class,
                CameraExtraSettingsActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), row)).setup();

        screen.recreate();
        StandInHub.idle();

        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CameraExtraSettingsFragment).count());
    }
}
